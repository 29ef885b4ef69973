/*
 * Location payload whose lat, lng, title and address come from the matching JSON keys and that can
 * be passed in a Parcel. lat and lng are kept as strings, so no number parsing or rounding happens
 * here.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

/**
 * A place sent in a chat message.
 */
public class MsgLocationEntity implements Parcelable {

    @SerializedName("id")
    public String id = UUID.randomUUID().toString();

    @SerializedName("lat")
    public String lat;

    @SerializedName("lng")
    public String lng;

    @SerializedName("title")
    public String title;

    @SerializedName("address")
    public String address;

    public MsgLocationEntity() {
    }

    protected MsgLocationEntity(Parcel in) {
        // Five strings are read back in the exact order writeToParcel writes them, so a change to
        // one method must be mirrored in the other.
        this.id = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.title = in.readString();
        this.address = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.title);
        dest.writeString(this.address);
    }

    public static final Creator<MsgLocationEntity> CREATOR = new Creator<MsgLocationEntity>() {
        @Override
        public MsgLocationEntity createFromParcel(Parcel source) {
            return new MsgLocationEntity(source);
        }

        @Override
        public MsgLocationEntity[] newArray(int size) {
            return new MsgLocationEntity[size];
        }
    };
}
