/*
 * Declares no fields, so an instance carries no data: Gson builds it from any JSON object, and its
 * Parcel form is empty.
 */
package com.lorbedor.data.model.net.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for converted msg file entity.
 */
public class ConvertedMsgFileEntity implements Parcelable {


    public ConvertedMsgFileEntity() {
    }

    /**
     * Nothing is read, matching writeToParcel, which writes nothing; any added field needs a
     * matching read here and write there, in the same order.
     */
    protected ConvertedMsgFileEntity(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<ConvertedMsgFileEntity> CREATOR = new Creator<ConvertedMsgFileEntity>() {
        @Override
        public ConvertedMsgFileEntity createFromParcel(Parcel source) {
            return new ConvertedMsgFileEntity(source);
        }

        @Override
        public ConvertedMsgFileEntity[] newArray(int size) {
            return new ConvertedMsgFileEntity[size];
        }
    };
}
