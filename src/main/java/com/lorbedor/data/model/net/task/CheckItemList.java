/*
 * One item of a check list: an id, a name and a status flag, which CheckDetailList counts as
 * checked when true. Gson reads it, and it travels as a Parcelable whose layout is the two strings
 * followed by the flag as one byte.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for check item list.
 */
public class CheckItemList implements Parcelable {

    @SerializedName("item_id")
    public String itemId;
    @SerializedName("name")
    public String name;
    @SerializedName("status")
    public boolean status;

    public CheckItemList() {
    }

    protected CheckItemList(Parcel in) {
        this.itemId = in.readString();
        this.name = in.readString();
        // Read last because writeToParcel writes it last; any non-zero byte restores true.
        this.status = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemId);
        dest.writeString(this.name);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }

    public static final Creator<CheckItemList> CREATOR = new Creator<CheckItemList>() {
        @Override
        public CheckItemList createFromParcel(Parcel source) {
            return new CheckItemList(source);
        }

        @Override
        public CheckItemList[] newArray(int size) {
            return new CheckItemList[size];
        }
    };
}
