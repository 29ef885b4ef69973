/*
 * Declares no fields; Gson yields an empty instance, and the Parcelable round trip moves no data
 * because writeToParcel writes nothing and the constructor reads nothing.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for folder gantt charge.
 */
public class FolderGanttCharge implements Parcelable {


    public FolderGanttCharge() {
    }

    protected FolderGanttCharge(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * CREATOR lets Android rebuild it from a parcel by calling the empty protected constructor.
     */
    public static final Creator<FolderGanttCharge> CREATOR = new Creator<FolderGanttCharge>() {
        @Override
        public FolderGanttCharge createFromParcel(Parcel source) {
            return new FolderGanttCharge(source);
        }

        @Override
        public FolderGanttCharge[] newArray(int size) {
            return new FolderGanttCharge[size];
        }
    };
}
