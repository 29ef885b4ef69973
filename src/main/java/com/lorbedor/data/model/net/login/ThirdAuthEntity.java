package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for third auth entity.
 */
public class ThirdAuthEntity implements Parcelable {


    public ThirdAuthEntity() {
    }

    protected ThirdAuthEntity(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<ThirdAuthEntity> CREATOR = new Creator<ThirdAuthEntity>() {
        @Override
        public ThirdAuthEntity createFromParcel(Parcel source) {
            return new ThirdAuthEntity(source);
        }

        @Override
        public ThirdAuthEntity[] newArray(int size) {
            return new ThirdAuthEntity[size];
        }
    };
}
