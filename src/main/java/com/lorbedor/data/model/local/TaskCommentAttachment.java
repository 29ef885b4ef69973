package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for task comment attachment.
 */
public class TaskCommentAttachment implements Parcelable {


    public TaskCommentAttachment() {
    }

    protected TaskCommentAttachment(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<TaskCommentAttachment> CREATOR = new Creator<TaskCommentAttachment>() {
        @Override
        public TaskCommentAttachment createFromParcel(Parcel source) {
            return new TaskCommentAttachment(source);
        }

        @Override
        public TaskCommentAttachment[] newArray(int size) {
            return new TaskCommentAttachment[size];
        }
    };
}
