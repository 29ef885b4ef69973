package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for schedule comment attachment.
 */
public class ScheduleCommentAttachment implements Parcelable {


    public ScheduleCommentAttachment() {
    }

    protected ScheduleCommentAttachment(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<ScheduleCommentAttachment> CREATOR = new Creator<ScheduleCommentAttachment>() {
        @Override
        public ScheduleCommentAttachment createFromParcel(Parcel source) {
            return new ScheduleCommentAttachment(source);
        }

        @Override
        public ScheduleCommentAttachment[] newArray(int size) {
            return new ScheduleCommentAttachment[size];
        }
    };
}
