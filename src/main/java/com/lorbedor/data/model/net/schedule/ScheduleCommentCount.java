/*
 * Declares no fields, so Gson ignores every key of the matching JSON and the Parcel holds nothing
 * for this type: writeToParcel writes no bytes and the Parcel constructor reads none.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for schedule comment count.
 */
public class ScheduleCommentCount implements Parcelable {


    public ScheduleCommentCount() {
    }

    protected ScheduleCommentCount(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * CREATOR still builds a fresh empty instance for each parcel read, and newArray allocates an
     * array of the requested size.
     */
    public static final Creator<ScheduleCommentCount> CREATOR = new Creator<ScheduleCommentCount>() {
        @Override
        public ScheduleCommentCount createFromParcel(Parcel source) {
            return new ScheduleCommentCount(source);
        }

        @Override
        public ScheduleCommentCount[] newArray(int size) {
            return new ScheduleCommentCount[size];
        }
    };
}
