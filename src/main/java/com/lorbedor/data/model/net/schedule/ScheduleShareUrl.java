/*
 * Holds the share_url string the server returns and copies it through an Android Parcel as one
 * string.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for schedule share url.
 */
public class ScheduleShareUrl implements Parcelable {

    @SerializedName("share_url")
    public String shareUrl;

    public ScheduleShareUrl() {
    }

    protected ScheduleShareUrl(Parcel in) {
        // readString returns null if null was written, so an absent URL stays null after a round
        // trip.
        this.shareUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 marks that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shareUrl);
    }

    public static final Creator<ScheduleShareUrl> CREATOR = new Creator<ScheduleShareUrl>() {
        @Override
        public ScheduleShareUrl createFromParcel(Parcel source) {
            return new ScheduleShareUrl(source);
        }

        @Override
        public ScheduleShareUrl[] newArray(int size) {
            return new ScheduleShareUrl[size];
        }
    };
}
