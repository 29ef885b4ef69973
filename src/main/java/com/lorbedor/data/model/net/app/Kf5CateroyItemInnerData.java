/*
 * Holds the category list of a response; Gson maps the JSON key categories into the field forums.
 * It is parcelled as a typed list, so each element is written by Kf5CateroyItem's writeToParcel
 * and rebuilt through Kf5CateroyItem.CREATOR.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Kf5CateroyItemInnerData implements Parcelable {

    @SerializedName("categories")
    public ArrayList<Kf5CateroyItem> forums;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.forums);
    }

    public Kf5CateroyItemInnerData() {
    }

    protected Kf5CateroyItemInnerData(Parcel in) {
        // A null list written by writeTypedList is read back as null rather than as an empty list.
        this.forums = in.createTypedArrayList(Kf5CateroyItem.CREATOR);
    }

    public static final Parcelable.Creator<Kf5CateroyItemInnerData> CREATOR = new Parcelable.Creator<Kf5CateroyItemInnerData>() {
        @Override
        public Kf5CateroyItemInnerData createFromParcel(Parcel source) {
            return new Kf5CateroyItemInnerData(source);
        }

        @Override
        public Kf5CateroyItemInnerData[] newArray(int size) {
            return new Kf5CateroyItemInnerData[size];
        }
    };
}
