/*
 * Carries one uploaded file's metadata as public fields and moves it across Android Parcels.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, so that
 * CREATOR can rebuild an equal object from what was written.
 */
package com.lorbedor.presentation.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;

public class KcFileUpload implements Parcelable {
    public String refId;
    public int type;
    public String originalFileName;
    public String fileExt;
    public String viewurl;
    public long fileSize;
    public boolean allowDown;
    public double duration;
    public String thumbnail;
    /**
     * Defaults to true only for objects made with the no-argument constructor; the Parcel
     * constructor replaces it with the written value.
     */
    public boolean allowPreview = true;
    public String privateDownloadUrl;
    public String filePath;
    public boolean update = false;

    /**
     * Starts as an empty string rather than null, but reading from a Parcel yields null if null
     * was written.
     */
    public String fileID = "";

    public KcFileUpload() {
    }

    protected KcFileUpload(Parcel in) {
        refId = in.readString();
        type = in.readInt();
        originalFileName = in.readString();
        fileExt = in.readString();
        viewurl = in.readString();
        fileSize = in.readLong();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        allowDown = in.readByte() != 0;
        duration = in.readDouble();
        thumbnail = in.readString();
        allowPreview = in.readByte() != 0;
        privateDownloadUrl = in.readString();
        filePath = in.readString();
        // fileID is read before update, matching the write order; swapping either side would
        // misread both values.
        fileID = in.readString();
        update = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refId);
        dest.writeInt(type);
        dest.writeString(originalFileName);
        dest.writeString(fileExt);
        dest.writeString(viewurl);
        dest.writeLong(fileSize);
        dest.writeByte(allowDown ? (byte) 1 : (byte) 0);
        dest.writeDouble(duration);
        dest.writeString(thumbnail);
        dest.writeByte(allowPreview ? (byte) 1 : (byte) 0);
        dest.writeString(privateDownloadUrl);
        dest.writeString(filePath);
        dest.writeString(fileID);
        dest.writeByte(update ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<KcFileUpload> CREATOR = new Parcelable.Creator<KcFileUpload>() {
        @Override
        public KcFileUpload createFromParcel(Parcel source) {
            return new KcFileUpload(source);
        }

        @Override
        public KcFileUpload[] newArray(int size) {
            return new KcFileUpload[size];
        }
    };
}
