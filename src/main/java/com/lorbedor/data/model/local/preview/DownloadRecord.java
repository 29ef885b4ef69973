/*
 * Pairs a file's key with the local path it was saved to; DBFlow persists it through
 * DownloadRecord_Table, which makes mHash the primary key, and it can also be passed between
 * components as a Parcel.
 */
package com.lorbedor.data.model.local.preview;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Where a file, known by its hash or address, was downloaded to.
 */
public class DownloadRecord extends BaseModel implements Parcelable {

    public String mHash;

    public String mFilePath;

    public DownloadRecord() {
    }

    public DownloadRecord(String hash, String filePath) {
        this.mHash = hash;
        this.mFilePath = filePath;
    }

    /**
     * Fields are read in the order writeToParcel writes them, mHash then mFilePath; changing one
     * side alone would swap the two values.
     */
    protected DownloadRecord(Parcel in) {
        this.mHash = in.readString();
        this.mFilePath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mHash);
        dest.writeString(this.mFilePath);
    }

    public static final Creator<DownloadRecord> CREATOR = new Creator<DownloadRecord>() {
        @Override
        public DownloadRecord createFromParcel(Parcel source) {
            return new DownloadRecord(source);
        }

        @Override
        public DownloadRecord[] newArray(int size) {
            return new DownloadRecord[size];
        }
    };
}
