package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for xiaomi login info.
 */
public class XiaomiLoginInfo implements Parcelable {

    @SerializedName("headimgurl")
    public String headimgurl;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("open_id")
    public String openId;

    public XiaomiLoginInfo() {
    }

    protected XiaomiLoginInfo(Parcel in) {
        this.headimgurl = in.readString();
        this.nickname = in.readString();
        this.openId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headimgurl);
        dest.writeString(this.nickname);
        dest.writeString(this.openId);
    }

    public static final Creator<XiaomiLoginInfo> CREATOR = new Creator<XiaomiLoginInfo>() {
        @Override
        public XiaomiLoginInfo createFromParcel(Parcel source) {
            return new XiaomiLoginInfo(source);
        }

        @Override
        public XiaomiLoginInfo[] newArray(int size) {
            return new XiaomiLoginInfo[size];
        }
    };
}
