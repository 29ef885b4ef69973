/*
 * Holds the server's time_lock flag and array of update types, read by Gson and carried through
 * parcels.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for update task start end time data.
 */
public class UpdateTaskStartEndTimeData implements Parcelable {

    @SerializedName("time_lock")
    public boolean time_lock;
    @SerializedName("update_types")
    public int[] update_types;

    public UpdateTaskStartEndTimeData() {
    }

    protected UpdateTaskStartEndTimeData(Parcel in) {
        // A boolean goes into the parcel as one byte, 1 for true and 0 for false, so any non-zero
        // byte reads as true.
        this.time_lock = in.readByte() != 0;
        // writeValue tags the value with its type, so readValue gives back the int array, or null
        // if null was written.
        this.update_types = (int[]) in.readValue(int[].class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.time_lock ? (byte) 1 : (byte) 0);
        dest.writeValue(this.update_types);
    }

    public static final Creator<UpdateTaskStartEndTimeData> CREATOR = new Creator<UpdateTaskStartEndTimeData>() {
        @Override
        public UpdateTaskStartEndTimeData createFromParcel(Parcel source) {
            return new UpdateTaskStartEndTimeData(source);
        }

        @Override
        public UpdateTaskStartEndTimeData[] newArray(int size) {
            return new UpdateTaskStartEndTimeData[size];
        }
    };
}
