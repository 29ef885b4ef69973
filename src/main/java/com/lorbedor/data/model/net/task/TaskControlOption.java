/*
 * Holds one task control option as a key, a value and an index from JSON, and parcels them as two
 * strings followed by an int.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskControlOption implements Parcelable {
    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public String value;
    @SerializedName("index")
    public int index;
    /**
     * With this no-arg constructor, index stays 0 and the strings stay null when JSON omits them.
     */
    public TaskControlOption() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads key, value and index in this same order, so the two must
        // change together.
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeInt(this.index);
    }

    protected TaskControlOption(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.index = in.readInt();
    }

    public static final Creator<TaskControlOption> CREATOR = new Creator<TaskControlOption>() {
        @Override
        public TaskControlOption createFromParcel(Parcel source) {
            return new TaskControlOption(source);
        }

        @Override
        public TaskControlOption[] newArray(int size) {
            return new TaskControlOption[size];
        }
    };
}
