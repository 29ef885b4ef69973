/*
 * Holds the option list that Gson fills from the server's "options" array, and carries it between
 * Android components as a Parcelable.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for task options in folder.
 */
public class TaskOptionsInFolder implements Parcelable {

    @SerializedName("options")
    public List<TaskProjectOption> options;

    public TaskOptionsInFolder() {
    }

    /**
     * Reads back what writeToParcel wrote; a list written as null comes back as an empty list,
     * because readList fills a new ArrayList and adds nothing to it.
     */
    protected TaskOptionsInFolder(Parcel in) {
        this.options = new ArrayList<TaskProjectOption>();
        in.readList(this.options, TaskProjectOption.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.options);
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<TaskOptionsInFolder> CREATOR = new Creator<TaskOptionsInFolder>() {
        @Override
        public TaskOptionsInFolder createFromParcel(Parcel source) {
            return new TaskOptionsInFolder(source);
        }

        @Override
        public TaskOptionsInFolder[] newArray(int size) {
            return new TaskOptionsInFolder[size];
        }
    };
}
