package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for debug info data.
 */
public class DebugInfoData implements Parcelable {

    @SerializedName("account")
    public String account;
    @SerializedName("device")
    public String device;
    @SerializedName("token_info")
    public String tokenInfo;

    public DebugInfoData() {
    }

    protected DebugInfoData(Parcel in) {
        this.account = in.readString();
        this.device = in.readString();
        this.tokenInfo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.account);
        dest.writeString(this.device);
        dest.writeString(this.tokenInfo);
    }

    public static final Creator<DebugInfoData> CREATOR = new Creator<DebugInfoData>() {
        @Override
        public DebugInfoData createFromParcel(Parcel source) {
            return new DebugInfoData(source);
        }

        @Override
        public DebugInfoData[] newArray(int size) {
            return new DebugInfoData[size];
        }
    };
}
