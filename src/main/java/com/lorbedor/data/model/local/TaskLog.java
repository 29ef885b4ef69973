/*
 * Holds one entry of a task's history as the server sends it: its text, when it was made and who
 * made it, all kept as plain strings. The Parcel constructor and writeToParcel move the three
 * fields in the same order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for task log.
 */
public class TaskLog implements Parcelable {

    @SerializedName("content")
    public String content;
    /**
     * Kept as the server's raw string; nothing here parses it.
     */
    @SerializedName("created_time")
    public String created_time;
    @SerializedName("creator")
    public String creator;

    public TaskLog() {
    }

    /**
     * Reads content, created_time and creator in the order writeToParcel writes them.
     */
    protected TaskLog(Parcel in) {
        this.content = in.readString();
        this.created_time = in.readString();
        this.creator = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.created_time);
        dest.writeString(this.creator);
    }

    public static final Creator<TaskLog> CREATOR = new Creator<TaskLog>() {
        @Override
        public TaskLog createFromParcel(Parcel source) {
            return new TaskLog(source);
        }

        @Override
        public TaskLog[] newArray(int size) {
            return new TaskLog[size];
        }
    };
}
