/*
 * Holds an icon, a title and a count of new items. Gson fills it from the icon, new_count and
 * title JSON keys, and it is passed between Android components as a Parcelable.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for hr sheet.
 */
public class HrSheet implements Parcelable {

    @SerializedName("icon")
    public String icon;
    @SerializedName("new_count")
    public int newCount;
    @SerializedName("title")
    public String title;

    public HrSheet() {
    }

    /**
     * Reads in the order writeToParcel writes: icon, newCount, title. Because an int sits between
     * the strings, a changed order would shift every later read.
     */
    protected HrSheet(Parcel in) {
        this.icon = in.readString();
        this.newCount = in.readInt();
        this.title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeInt(this.newCount);
        dest.writeString(this.title);
    }

    public static final Creator<HrSheet> CREATOR = new Creator<HrSheet>() {
        @Override
        public HrSheet createFromParcel(Parcel source) {
            return new HrSheet(source);
        }

        @Override
        public HrSheet[] newArray(int size) {
            return new HrSheet[size];
        }
    };
}
