/*
 * Carries the access_token string from a server JSON reply and lets it be passed between Android
 * components in a Parcel, where it is the only value written and read.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for app auth entity.
 */
public class AppAuthEntity implements Parcelable {

    @SerializedName("access_token")
    public String accessToken;

    public AppAuthEntity() {
    }

    protected AppAuthEntity(Parcel in) {
        // Reads the single string writeToParcel writes; a null token survives the round trip as
        // null.
        this.accessToken = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accessToken);
    }

    public static final Creator<AppAuthEntity> CREATOR = new Creator<AppAuthEntity>() {
        @Override
        public AppAuthEntity createFromParcel(Parcel source) {
            return new AppAuthEntity(source);
        }

        @Override
        public AppAuthEntity[] newArray(int size) {
            return new AppAuthEntity[size];
        }
    };
}
