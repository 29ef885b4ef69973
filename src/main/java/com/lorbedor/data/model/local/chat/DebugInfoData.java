/*
 * Holds the account, device and token sections of a debug-info JSON payload, each a nested
 * Serializable class that Gson fills through the SerializedName keys. The whole object can also
 * travel in a Parcel. writeToParcel writes the three sections with writeValue, and the Parcel
 * constructor reads them back in the same order, so the two lists must change together.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for debug info data.
 */
public class DebugInfoData implements Parcelable {

    @SerializedName("account")
    public Account account;
    @SerializedName("device")
    public Device device;
    @SerializedName("token_info")
    public TokenInfo tokenInfo;

    /**
     * Empty constructor; all three sections stay null until Gson or the caller sets them.
     */
    public DebugInfoData() {
    }


    /**
     * The signed-in account.
     */
    public static class Account implements java.io.Serializable {
        @SerializedName("account_id")
        public String accountId;
        @SerializedName("name")
        public String name;
    }

    /**
     * The device the push channel is bound to.
     */
    public static class Device implements java.io.Serializable {
        @SerializedName("device")
        public String device;
        @SerializedName("os")
        public String os;
    }

    /**
     * The token in use.
     */
    public static class TokenInfo implements java.io.Serializable {
        @SerializedName("token")
        public String token;
    }

    protected DebugInfoData(Parcel in) {
        // Reads must follow the write order account, device, tokenInfo. Each section comes back
        // through Parcel's Serializable path because the nested classes are Serializable, not
        // Parcelable.
        this.account = (Account) in.readValue(Account.class.getClassLoader());
        this.device = (Device) in.readValue(Device.class.getClassLoader());
        this.tokenInfo = (TokenInfo) in.readValue(TokenInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.account);
        dest.writeValue(this.device);
        dest.writeValue(this.tokenInfo);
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
