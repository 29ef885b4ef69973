/*
 * Has no fields of its own, so whatever JSON Gson maps onto it is dropped, and its parcel form is
 * empty in both directions.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for folder task gantt data.
 */
public class FolderTaskGanttData implements Parcelable {


    public FolderTaskGanttData() {
    }

    protected FolderTaskGanttData(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Required static CREATOR; createFromParcel calls the protected constructor, which reads
     * nothing, and newArray makes a typed array of nulls.
     */
    public static final Creator<FolderTaskGanttData> CREATOR = new Creator<FolderTaskGanttData>() {
        @Override
        public FolderTaskGanttData createFromParcel(Parcel source) {
            return new FolderTaskGanttData(source);
        }

        @Override
        public FolderTaskGanttData[] newArray(int size) {
            return new FolderTaskGanttData[size];
        }
    };
}
