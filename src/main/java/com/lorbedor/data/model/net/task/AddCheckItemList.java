/*
 * Carries a list of check items plus an overflow flag and moves them between Android components as
 * a Parcelable. writeToParcel writes the list and then the flag as one byte. The protected
 * constructor, reached through CREATOR, must read them in that same order, or the flag byte would
 * be taken from list data.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for add check item list.
 */
public class AddCheckItemList implements Parcelable {

    @SerializedName("items")
    public List<CheckItemList> items;
    @SerializedName("overflow")
    public boolean overflow;

    public AddCheckItemList() {
    }

    protected AddCheckItemList(Parcel in) {
        // A fresh list is always made here, so items is never null after unparcelling.
        this.items = new ArrayList<CheckItemList>();
        in.readList(this.items, CheckItemList.class.getClassLoader());
        // Any non-zero byte means true, matching the 1 or 0 written below.
        this.overflow = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.items);
        dest.writeByte(this.overflow ? (byte) 1 : (byte) 0);
    }

    public static final Creator<AddCheckItemList> CREATOR = new Creator<AddCheckItemList>() {
        @Override
        public AddCheckItemList createFromParcel(Parcel source) {
            return new AddCheckItemList(source);
        }

        @Override
        public AddCheckItemList[] newArray(int size) {
            return new AddCheckItemList[size];
        }
    };
}
