/*
 * Groups a list of tasks under one classify code, together with the server's task_count, and
 * carries the group as a Parcelable. The addAll, clear and getCount methods manage the list in
 * memory without touching taskCount, so the server's total and the number of loaded tasks can
 * differ.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for task classify.
 */
public class TaskClassify implements Parcelable {

    @SerializedName("classify")
    public int classify;
    /**
     * The server's total, which getCount does not use; getCount counts only the tasks loaded so
     * far.
     */
    @SerializedName("task_count")
    public int taskCount;
    @SerializedName("tasks")
    public List<Task> tasks;

    public TaskClassify() {
    }


    /**
     * Creates the list on first use, so appending to a group that arrived without tasks works. A
     * null argument still leaves an empty list in place.
     */
    public void addAll(List<Task> more) {
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        if (more != null) {
            tasks.addAll(more);
        }
    }

    /**
     * Empties the list but keeps the object; a null list stays null.
     */
    public void clear() {
        if (tasks != null) {
            tasks.clear();
        }
    }

    public int getCount() {
        // 0 when no list exists yet, otherwise the number of tasks held now.
        return tasks == null ? 0 : tasks.size();
    }

    public TaskClassify(int classify) {
        this.classify = classify;
    }

    /**
     * Read order matches writeToParcel, and the task list is never null afterward.
     */
    protected TaskClassify(Parcel in) {
        this.classify = in.readInt();
        this.taskCount = in.readInt();
        this.tasks = new ArrayList<Task>();
        in.readList(this.tasks, Task.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.classify);
        dest.writeInt(this.taskCount);
        dest.writeList(this.tasks);
    }

    public static final Creator<TaskClassify> CREATOR = new Creator<TaskClassify>() {
        @Override
        public TaskClassify createFromParcel(Parcel source) {
            return new TaskClassify(source);
        }

        @Override
        public TaskClassify[] newArray(int size) {
            return new TaskClassify[size];
        }
    };
}
