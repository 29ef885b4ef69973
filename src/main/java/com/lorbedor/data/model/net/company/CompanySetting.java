/*
 * Holds a company's id, name and join setting as parsed by Gson. The two strings are parceled as
 * plain strings. The nested Setting is only Serializable, so it goes through writeValue and
 * readValue, which tag its type so that it can be rebuilt, even when it is null.
 */
package com.lorbedor.data.model.net.company;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for company setting.
 */
public class CompanySetting implements Parcelable {

    @SerializedName("company_id")
    public String companyId;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("setting")
    public Setting setting;

    public CompanySetting() {
    }


    /**
     * The company's join rules.
     */
    public static class Setting implements java.io.Serializable {
        /**
         * Stays false when the JSON leaves the key out, because Gson does not touch a primitive
         * boolean that has no value.
         */
        @SerializedName("allow_projectcode_join")
        public boolean allowProjectcodeJoin;
    }

    protected CompanySetting(Parcel in) {
        this.companyId = in.readString();
        this.companyName = in.readString();
        // readValue resolves the serialized Setting with its class loader and returns null if null
        // was written.
        this.setting = (Setting) in.readValue(Setting.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        // Must stay third, after the two strings, to match the read order in the Parcel
        // constructor.
        dest.writeValue(this.setting);
    }

    public static final Creator<CompanySetting> CREATOR = new Creator<CompanySetting>() {
        @Override
        public CompanySetting createFromParcel(Parcel source) {
            return new CompanySetting(source);
        }

        @Override
        public CompanySetting[] newArray(int size) {
            return new CompanySetting[size];
        }
    };
}
