/*
 * Holds a country dialing code with names in two languages, filled from JSON through the
 * SerializedName keys and passed between components as a Parcel that carries the parent's state
 * first.
 */
package com.lorbedor.data.model.local.register;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

/**
 * A telephone country code with the country's Chinese and English names.
 */
public class CountryCode extends BaseDbModel {

    @SerializedName("code")
    public int code;

    @SerializedName("zh")
    public String zh;

    @SerializedName("en")
    public String en;

    public CountryCode() {
    }

    /**
     * super(in) must run first because the parent's writeToParcel writes its state before code, zh
     * and en; reading in any other order would misalign every field.
     */
    protected CountryCode(Parcel in) {
        super(in);
        this.code = in.readInt();
        this.zh = in.readString();
        this.en = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.code);
        dest.writeString(this.zh);
        dest.writeString(this.en);
    }

    public static final Creator<CountryCode> CREATOR = new Creator<CountryCode>() {
        @Override
        public CountryCode createFromParcel(Parcel source) {
            return new CountryCode(source);
        }

        @Override
        public CountryCode[] newArray(int size) {
            return new CountryCode[size];
        }
    };
}
