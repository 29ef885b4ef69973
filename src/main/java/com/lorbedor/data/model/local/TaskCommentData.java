/*
 * Wraps one page of task comments with the server's total comment count, and carries both as a
 * Parcelable. totalCount is the server's value, not the size of topics.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for task comment data.
 */
public class TaskCommentData implements Parcelable {

    @SerializedName("topics")
    public List<TaskComment> topics;
    /**
     * Reported by the server; it can be larger than the list when comments arrive page by page.
     */
    @SerializedName("total_count")
    public int totalCount;

    public TaskCommentData() {
    }

    /**
     * Reads the list and then the count, the same order writeToParcel uses; the list is never null
     * afterward.
     */
    protected TaskCommentData(Parcel in) {
        this.topics = new ArrayList<TaskComment>();
        in.readList(this.topics, TaskComment.class.getClassLoader());
        this.totalCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.topics);
        dest.writeInt(this.totalCount);
    }

    public static final Creator<TaskCommentData> CREATOR = new Creator<TaskCommentData>() {
        @Override
        public TaskCommentData createFromParcel(Parcel source) {
            return new TaskCommentData(source);
        }

        @Override
        public TaskCommentData[] newArray(int size) {
            return new TaskCommentData[size];
        }
    };
}
