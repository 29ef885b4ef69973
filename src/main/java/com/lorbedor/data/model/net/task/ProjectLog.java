/*
 * No fields are declared, so the Gson result holds no data and the parcel form is empty; the type
 * itself is all that is carried.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for project log.
 */
public class ProjectLog implements Parcelable {


    public ProjectLog() {
    }

    protected ProjectLog(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * CREATOR rebuilds an instance through the empty protected constructor.
     */
    public static final Creator<ProjectLog> CREATOR = new Creator<ProjectLog>() {
        @Override
        public ProjectLog createFromParcel(Parcel source) {
            return new ProjectLog(source);
        }

        @Override
        public ProjectLog[] newArray(int size) {
            return new ProjectLog[size];
        }
    };
}
