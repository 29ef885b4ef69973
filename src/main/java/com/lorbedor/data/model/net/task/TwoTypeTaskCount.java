/*
 * Holds the server's finished and unfinished task counts, read by Gson and carried through parcels
 * as two ints.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for two type task count.
 */
public class TwoTypeTaskCount implements Parcelable {

    /**
     * Stays 0 when the JSON omits the key, since Gson leaves an unmatched int field at its
     * default.
     */
    @SerializedName("finished_count")
    public int finished_count;
    @SerializedName("unfinished_count")
    public int unfinished_count;

    public TwoTypeTaskCount() {
    }

    /**
     * Reads finished_count before unfinished_count, the order writeToParcel writes them; swapping
     * one side only would swap the two counts.
     */
    protected TwoTypeTaskCount(Parcel in) {
        this.finished_count = in.readInt();
        this.unfinished_count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.finished_count);
        dest.writeInt(this.unfinished_count);
    }

    public static final Creator<TwoTypeTaskCount> CREATOR = new Creator<TwoTypeTaskCount>() {
        @Override
        public TwoTypeTaskCount createFromParcel(Parcel source) {
            return new TwoTypeTaskCount(source);
        }

        @Override
        public TwoTypeTaskCount[] newArray(int size) {
            return new TwoTypeTaskCount[size];
        }
    };
}
