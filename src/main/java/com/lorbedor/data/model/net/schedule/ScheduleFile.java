/*
 * Declares no fields: Gson fills nothing from the matching JSON, writeToParcel writes no bytes and
 * the Parcel constructor reads none, so no instance carries any data.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for schedule file.
 */
public class ScheduleFile implements Parcelable {


    public ScheduleFile() {
    }

    protected ScheduleFile(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * createFromParcel still returns a new empty object on each call.
     */
    public static final Creator<ScheduleFile> CREATOR = new Creator<ScheduleFile>() {
        @Override
        public ScheduleFile createFromParcel(Parcel source) {
            return new ScheduleFile(source);
        }

        @Override
        public ScheduleFile[] newArray(int size) {
            return new ScheduleFile[size];
        }
    };
}
