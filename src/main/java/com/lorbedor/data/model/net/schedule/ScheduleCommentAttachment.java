package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;

import com.lorbedor.data.model.local.TaskCommentAttachment;

/**
 * Model of the server's JSON for schedule comment attachment: a comment's pictures, documents and
 * folders with its author, time and text, as a task comment's attachments are.
 */
public class ScheduleCommentAttachment extends TaskCommentAttachment {

    public ScheduleCommentAttachment() {
    }

    protected ScheduleCommentAttachment(Parcel in) {
        super(in);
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
