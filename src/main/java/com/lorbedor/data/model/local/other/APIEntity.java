/*
 * Holds one server address and whether it is in use, and can be passed between Android components
 * as a Parcel. Equality and hashing depend on url alone, so two entries with the same url but
 * different isUsing count as the same entry in sets and lists.
 */
package com.lorbedor.data.model.local.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for apientity.
 */
public class APIEntity implements Parcelable {

    @SerializedName("url")
    public String url;
    @SerializedName("is_using")
    public boolean isUsing;

    public APIEntity() {
    }


    public APIEntity(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        // A null url makes the object unequal to everything, itself included.
        return obj instanceof APIEntity && url != null && url.equals(((APIEntity) obj).url);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }

    /**
     * Reads in the same order writeToParcel writes: url first, then isUsing as one byte where any
     * nonzero value means true.
     */
    protected APIEntity(Parcel in) {
        this.url = in.readString();
        this.isUsing = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeByte(this.isUsing ? (byte) 1 : (byte) 0);
    }

    public static final Creator<APIEntity> CREATOR = new Creator<APIEntity>() {
        @Override
        public APIEntity createFromParcel(Parcel source) {
            return new APIEntity(source);
        }

        @Override
        public APIEntity[] newArray(int size) {
            return new APIEntity[size];
        }
    };
}
