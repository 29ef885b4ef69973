/*
 * Carries a connection flag and a last position that Gson fills from server JSON through the
 * SerializedName keys. As a Parcelable it passes between Android components, and its CREATOR
 * rebuilds it from a Parcel.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for new withdraw user message entity.
 */
public class NewWithdrawUserMessageEntity implements Parcelable {

    @SerializedName("m_is_connected")
    public boolean mIsConnected;
    @SerializedName("m_last_position")
    public int mLastPosition;

    public NewWithdrawUserMessageEntity() {
    }

    /**
     * Fields are read in the same order that writeToParcel writes them. The boolean travels as one
     * byte, and any nonzero byte reads back as true.
     */
    protected NewWithdrawUserMessageEntity(Parcel in) {
        this.mIsConnected = in.readByte() != 0;
        this.mLastPosition = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mIsConnected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mLastPosition);
    }

    public static final Creator<NewWithdrawUserMessageEntity> CREATOR = new Creator<NewWithdrawUserMessageEntity>() {
        @Override
        public NewWithdrawUserMessageEntity createFromParcel(Parcel source) {
            return new NewWithdrawUserMessageEntity(source);
        }

        @Override
        public NewWithdrawUserMessageEntity[] newArray(int size) {
            return new NewWithdrawUserMessageEntity[size];
        }
    };
}
