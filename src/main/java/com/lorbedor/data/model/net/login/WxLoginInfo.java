package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for wx login info.
 */
public class WxLoginInfo implements Parcelable {

    @SerializedName("city")
    public String city;
    @SerializedName("country")
    public String country;
    @SerializedName("headimgurl")
    public String headimgurl;
    @SerializedName("language")
    public String language;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("openid")
    public String openid;
    @SerializedName("province")
    public String province;
    @SerializedName("sex")
    public int sex;
    @SerializedName("unionid")
    public String unionid;

    public WxLoginInfo() {
    }

    protected WxLoginInfo(Parcel in) {
        this.city = in.readString();
        this.country = in.readString();
        this.headimgurl = in.readString();
        this.language = in.readString();
        this.nickname = in.readString();
        this.openid = in.readString();
        this.province = in.readString();
        this.sex = in.readInt();
        this.unionid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city);
        dest.writeString(this.country);
        dest.writeString(this.headimgurl);
        dest.writeString(this.language);
        dest.writeString(this.nickname);
        dest.writeString(this.openid);
        dest.writeString(this.province);
        dest.writeInt(this.sex);
        dest.writeString(this.unionid);
    }

    public static final Creator<WxLoginInfo> CREATOR = new Creator<WxLoginInfo>() {
        @Override
        public WxLoginInfo createFromParcel(Parcel source) {
            return new WxLoginInfo(source);
        }

        @Override
        public WxLoginInfo[] newArray(int size) {
            return new WxLoginInfo[size];
        }
    };
}
