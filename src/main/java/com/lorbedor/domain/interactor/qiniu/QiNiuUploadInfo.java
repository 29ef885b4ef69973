/*
 * Parcelable description of one upload. The caller sets the file path, the type and whether to
 * keep the original file, and the upload chain later fills in server, key, size and result.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class QiNiuUploadInfo implements Parcelable {
    public String key;
    public String filePath;
    public boolean result;
    public String server;
    public long size;
    public int uploadType;
    public boolean isOriginFile;


    public QiNiuUploadInfo() {

    }

    public QiNiuUploadInfo(String file, int uploadType) {
        this(file, uploadType, false);
    }

    public QiNiuUploadInfo(String file, int uploadType, boolean isOriginFile) {
        this.filePath = file;
        this.uploadType = uploadType;
        this.isOriginFile = isOriginFile;
    }

    /**
     * Joins server and key with the platform separator, so the URL is only complete after the
     * upload has set both.
     */
    public String getUrl() {
        return server + File.separator + key;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.filePath);
        // Booleans travel as single bytes, 1 for true; the reading constructor treats any non-zero
        // byte as true.
        dest.writeByte(this.result ? (byte) 1 : (byte) 0);
        dest.writeString(this.server);
        dest.writeLong(this.size);
        dest.writeInt(this.uploadType);
        dest.writeByte(this.isOriginFile  ? (byte) 1 : (byte) 0);
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value.
     */
    protected QiNiuUploadInfo(Parcel in) {
        this.key = in.readString();
        this.filePath = in.readString();
        this.result = in.readByte() != 0;
        this.server = in.readString();
        this.size = in.readLong();
        this.uploadType = in.readInt();
        this.isOriginFile = in.readByte() != 0;
    }

    public static final Creator<QiNiuUploadInfo> CREATOR = new Creator<QiNiuUploadInfo>() {
        @Override
        public QiNiuUploadInfo createFromParcel(Parcel source) {
            return new QiNiuUploadInfo(source);
        }

        @Override
        public QiNiuUploadInfo[] newArray(int size) {
            return new QiNiuUploadInfo[size];
        }
    };
}
