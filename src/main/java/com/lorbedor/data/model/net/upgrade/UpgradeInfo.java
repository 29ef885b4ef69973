/*
 * Holds the server's answer about an app upgrade: whether one exists, its version code and name,
 * the file's address and size, and a log text; Gson fills it and it passes through parcels.
 */
package com.lorbedor.data.model.net.upgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for upgrade info.
 */
public class UpgradeInfo implements Parcelable {

    @SerializedName("file_size")
    public int fileSize;
    @SerializedName("file_url")
    public String fileUrl;
    @SerializedName("log")
    public String log;
    /**
     * The JSON key "update" maps to this flag; it stays false when the key is missing.
     */
    @SerializedName("update")
    public boolean update;
    @SerializedName("version_code")
    public int versionCode;
    @SerializedName("version_name")
    public String versionName;

    public UpgradeInfo() {
    }

    /**
     * Reads the six fields in the order writeToParcel writes them: size, address, log, flag as a
     * byte, version code, version name.
     */
    protected UpgradeInfo(Parcel in) {
        this.fileSize = in.readInt();
        this.fileUrl = in.readString();
        this.log = in.readString();
        // Any non-zero byte reads as true.
        this.update = in.readByte() != 0;
        this.versionCode = in.readInt();
        this.versionName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fileSize);
        dest.writeString(this.fileUrl);
        dest.writeString(this.log);
        dest.writeByte(this.update ? (byte) 1 : (byte) 0);
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
    }

    public static final Creator<UpgradeInfo> CREATOR = new Creator<UpgradeInfo>() {
        @Override
        public UpgradeInfo createFromParcel(Parcel source) {
            return new UpgradeInfo(source);
        }

        @Override
        public UpgradeInfo[] newArray(int size) {
            return new UpgradeInfo[size];
        }
    };
}
