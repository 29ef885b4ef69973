/*
 * Immutable result of an upgrade check that can be passed between Android components in a Parcel.
 * A positive check fills every field. noUpdate() returns hasNewVersion false, null strings, and
 * zero size and code, so callers should test hasNewVersion before reading the rest. writeToParcel
 * and the Parcel constructor must keep the same field order, because CREATOR rebuilds instances
 * through that constructor.
 */
package com.lorbedor.presentation.util.upgrade;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionInfo implements Parcelable {
    public final boolean hasNewVersion;
    public final boolean isDev;
    public final String versionName;
    public final String changeLog;
    public final String fileUrl;
    public final int fileSize;
    public final int versionCode;


    public VersionInfo(boolean hasNewVersion, boolean isDev, String versionName, String changeLog, String fileUrl, int fileSize, int versionCode) {
        this.hasNewVersion = hasNewVersion;
        this.isDev = isDev;
        this.versionName = versionName;
        this.changeLog = changeLog;
        this.fileUrl = fileUrl;
        this.fileSize = fileSize;
        this.versionCode = versionCode;
    }

    public static VersionInfo noUpdate() {
        return new VersionInfo(false, false, null, null, null, 0, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 or 0. On reading, any non-zero byte counts as
        // true.
        dest.writeByte(this.hasNewVersion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDev ? (byte) 1 : (byte) 0);
        dest.writeString(this.versionName);
        dest.writeString(this.changeLog);
        dest.writeString(this.fileUrl);
        dest.writeInt(this.fileSize);
        dest.writeInt(this.versionCode);
    }

    protected VersionInfo(Parcel in) {
        this.hasNewVersion = in.readByte() != 0;
        this.isDev = in.readByte() != 0;
        this.versionName = in.readString();
        this.changeLog = in.readString();
        this.fileUrl = in.readString();
        this.fileSize = in.readInt();
        this.versionCode = in.readInt();
    }

    public static final Parcelable.Creator<VersionInfo> CREATOR = new Parcelable.Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel source) {
            return new VersionInfo(source);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };
}
