/*
 * Declares no fields, so Gson fills nothing from the server's JSON and the parcel methods write
 * and read nothing; an unparceled instance is simply a new, empty object.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for task with update.
 */
public class TaskWithUpdate implements Parcelable {


    public TaskWithUpdate() {
    }

    protected TaskWithUpdate(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Lets Android rebuild instances from a parcel through the parcel constructor.
     */
    public static final Creator<TaskWithUpdate> CREATOR = new Creator<TaskWithUpdate>() {
        @Override
        public TaskWithUpdate createFromParcel(Parcel source) {
            return new TaskWithUpdate(source);
        }

        @Override
        public TaskWithUpdate[] newArray(int size) {
            return new TaskWithUpdate[size];
        }
    };
}
