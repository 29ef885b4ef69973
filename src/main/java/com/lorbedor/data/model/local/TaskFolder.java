/*
 * Wraps the list of tasks the server returns for a folder and carries it as a Parcelable. Each
 * Task in the list is parcelled and rebuilt through Task's own CREATOR.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for task folder.
 */
public class TaskFolder implements Parcelable {

    @SerializedName("tasks")
    public List<Task> tasks;

    public TaskFolder() {
    }

    /**
     * The list is created before it is filled, so it is empty rather than null after unparcelling.
     */
    protected TaskFolder(Parcel in) {
        this.tasks = new ArrayList<Task>();
        in.readList(this.tasks, Task.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.tasks);
    }

    public static final Creator<TaskFolder> CREATOR = new Creator<TaskFolder>() {
        @Override
        public TaskFolder createFromParcel(Parcel source) {
            return new TaskFolder(source);
        }

        @Override
        public TaskFolder[] newArray(int size) {
            return new TaskFolder[size];
        }
    };
}
