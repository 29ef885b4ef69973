/*
 * Pairs an id with a name, both strings read by Gson from the id and name keys, and carries them
 * as a Parcelable with id first and name second.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for province city.
 */
public class ProvinceCity implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    public ProvinceCity() {
    }

    protected ProvinceCity(Parcel in) {
        // Read order mirrors writeToParcel. Both are strings, so a mismatch would swap the values
        // rather than fail.
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public static final Creator<ProvinceCity> CREATOR = new Creator<ProvinceCity>() {
        @Override
        public ProvinceCity createFromParcel(Parcel source) {
            return new ProvinceCity(source);
        }

        @Override
        public ProvinceCity[] newArray(int size) {
            return new ProvinceCity[size];
        }
    };
}
