/*
 * Holds a name and URL pair that can be passed through a Parcel: writeToParcel writes name then
 * url, and the Parcel constructor reads them back in that same order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

public class BIMTechnology implements Parcelable {
    public String name;
    public String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.url);
    }

    public BIMTechnology() {
    }

    public BIMTechnology(String name, String url) {
        this.name = name;
        this.url = url;
    }

    /**
     * The reads must follow the write order in writeToParcel; swapping them would put the URL into
     * name.
     */
    protected BIMTechnology(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
    }

    public static final Creator<BIMTechnology> CREATOR = new Creator<BIMTechnology>() {
        @Override
        public BIMTechnology createFromParcel(Parcel source) {
            return new BIMTechnology(source);
        }

        @Override
        public BIMTechnology[] newArray(int size) {
            return new BIMTechnology[size];
        }
    };
}
