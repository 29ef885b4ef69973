/*
 * Wraps the list of Task objects under the tasks key and carries it as a Parcelable. The list is
 * the whole parcel: writeList writes it, and the protected constructor reads it into a new
 * ArrayList using the Task class loader.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for task data.
 */
public class TaskData implements Parcelable {

    @SerializedName("tasks")
    public List<Task> tasks;

    public TaskData() {
    }

    protected TaskData(Parcel in) {
        // Allocating here means tasks is never null after unparcelling.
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

    public static final Creator<TaskData> CREATOR = new Creator<TaskData>() {
        @Override
        public TaskData createFromParcel(Parcel source) {
            return new TaskData(source);
        }

        @Override
        public TaskData[] newArray(int size) {
            return new TaskData[size];
        }
    };
}
