package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for schedule comment.
 */
public class ScheduleComment implements Parcelable {

    @SerializedName("message")
    public String message;

    public ScheduleComment() {
    }

    protected ScheduleComment(Parcel in) {
        this.message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
    }

    public static final Creator<ScheduleComment> CREATOR = new Creator<ScheduleComment>() {
        @Override
        public ScheduleComment createFromParcel(Parcel source) {
            return new ScheduleComment(source);
        }

        @Override
        public ScheduleComment[] newArray(int size) {
            return new ScheduleComment[size];
        }
    };
}
