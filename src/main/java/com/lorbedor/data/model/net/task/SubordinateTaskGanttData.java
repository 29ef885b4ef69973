/*
 * Has no declared fields: Gson produces an instance that keeps nothing from the response, and the
 * Parcelable methods write and read no data, so only the type crosses a parcel.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for subordinate task gantt data.
 */
public class SubordinateTaskGanttData implements Parcelable {


    public SubordinateTaskGanttData() {
    }

    protected SubordinateTaskGanttData(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * createFromParcel calls the protected constructor, which reads nothing from the parcel.
     */
    public static final Creator<SubordinateTaskGanttData> CREATOR = new Creator<SubordinateTaskGanttData>() {
        @Override
        public SubordinateTaskGanttData createFromParcel(Parcel source) {
            return new SubordinateTaskGanttData(source);
        }

        @Override
        public SubordinateTaskGanttData[] newArray(int size) {
            return new SubordinateTaskGanttData[size];
        }
    };
}
