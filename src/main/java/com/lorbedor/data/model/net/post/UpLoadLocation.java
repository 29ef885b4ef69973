/*
 * Holds a place from the server's JSON, an address and a name with latitude and longitude, and
 * copies the four values through an Android Parcel as string, double, double, string.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for up load location.
 */
public class UpLoadLocation implements Parcelable {

    @SerializedName("address")
    public String address;
    /**
     * If the JSON object lacks this key, the double stays at 0.0, which reads the same as a real
     * zero coordinate.
     */
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("name")
    public String name;

    public UpLoadLocation() {
    }

    protected UpLoadLocation(Parcel in) {
        this.address = in.readString();
        // Latitude must be read before longitude. Both are doubles, so a swap would not fail but
        // would exchange the coordinates.
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.name);
    }

    public static final Creator<UpLoadLocation> CREATOR = new Creator<UpLoadLocation>() {
        @Override
        public UpLoadLocation createFromParcel(Parcel source) {
            return new UpLoadLocation(source);
        }

        @Override
        public UpLoadLocation[] newArray(int size) {
            return new UpLoadLocation[size];
        }
    };
}
