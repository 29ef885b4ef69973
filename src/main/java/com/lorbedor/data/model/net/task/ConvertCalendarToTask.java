/*
 * Declares no fields, so an instance Gson builds from any response keeps nothing. Its Parcelable
 * form is empty: writeToParcel writes no data and the constructor reads none.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for convert calendar to task.
 */
public class ConvertCalendarToTask implements Parcelable {


    public ConvertCalendarToTask() {
    }

    protected ConvertCalendarToTask(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * CREATOR is the static field Android looks up to rebuild a Parcelable; here it simply calls
     * the protected constructor, which reads nothing.
     */
    public static final Creator<ConvertCalendarToTask> CREATOR = new Creator<ConvertCalendarToTask>() {
        @Override
        public ConvertCalendarToTask createFromParcel(Parcel source) {
            return new ConvertCalendarToTask(source);
        }

        @Override
        public ConvertCalendarToTask[] newArray(int size) {
            return new ConvertCalendarToTask[size];
        }
    };
}
