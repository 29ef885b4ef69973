/*
 * Declares no fields, so Gson fills nothing from the server's JSON and the parcel methods write
 * and read nothing; an unparceled instance is simply a new, empty object.
 */
package com.lorbedor.data.model.net.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for onboard status.
 */
public class OnboardStatus implements Parcelable {


    public OnboardStatus() {
    }

    protected OnboardStatus(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Lets Android rebuild instances, and arrays of them, from a parcel through the parcel
     * constructor.
     */
    public static final Creator<OnboardStatus> CREATOR = new Creator<OnboardStatus>() {
        @Override
        public OnboardStatus createFromParcel(Parcel source) {
            return new OnboardStatus(source);
        }

        @Override
        public OnboardStatus[] newArray(int size) {
            return new OnboardStatus[size];
        }
    };
}
