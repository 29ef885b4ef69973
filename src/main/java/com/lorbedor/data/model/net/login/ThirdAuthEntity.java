package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a WeChat or Xiaomi sign-in: the token when that id is bound to an
 * account, else the state under which it can be bound to one (and the id itself).
 */
public class ThirdAuthEntity implements Parcelable {

    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("expires_in")
    public long expiresIn;
    @SerializedName("state")
    public String state;
    @SerializedName("unionid")
    public String unionid;
    @SerializedName("openid")
    public String openid;

    public ThirdAuthEntity() {
    }

    protected ThirdAuthEntity(Parcel in) {
        this.accessToken = in.readString();
        this.refreshToken = in.readString();
        this.expiresIn = in.readLong();
        this.state = in.readString();
        this.unionid = in.readString();
        this.openid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accessToken);
        dest.writeString(this.refreshToken);
        dest.writeLong(this.expiresIn);
        dest.writeString(this.state);
        dest.writeString(this.unionid);
        dest.writeString(this.openid);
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
