/*
 * Carries a single verification flag. Gson reads it from the isverify JSON key, and it moves
 * across Android components as a Parcelable.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for email verfy data.
 */
public class EmailVerfyData implements Parcelable {

    @SerializedName("isverify")
    public boolean isverify;

    public EmailVerfyData() {
    }

    protected EmailVerfyData(Parcel in) {
        // The flag travels as a byte: 1 for true and 0 for false. Any non-zero byte reads back as
        // true.
        this.isverify = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isverify ? (byte) 1 : (byte) 0);
    }

    public static final Creator<EmailVerfyData> CREATOR = new Creator<EmailVerfyData>() {
        @Override
        public EmailVerfyData createFromParcel(Parcel source) {
            return new EmailVerfyData(source);
        }

        @Override
        public EmailVerfyData[] newArray(int size) {
            return new EmailVerfyData[size];
        }
    };
}
