/*
 * Holds one attachment for preview and passes it between screens as a Parcelable. The fields are
 * public and set directly. The IPreviewModel getters read them and turn a null name or origin URL
 * into an empty string. writeToParcel and the Parcel constructor must keep the same field order,
 * because the Parcel stores values only, with no field names.
 */
package com.lorbedor.presentation.ui.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorbedor.data.model.IPreviewModel;

/**
 * An attachment shown for preview only: its name, size, address and rights.
 */
public class AttachmentPreviewInfo implements IPreviewModel, Parcelable {
    public String fileId;
    public String fileName;
    public long fileSize;
    public String originUrl;
    /**
     * Read directly by AttachmentPreviewAdapter, which uses the origin URL instead when this is
     * null.
     */
    public String thumbnailUrl;
    public String nodeId;
    public boolean isKnowledge;
    public boolean allowDown;

    public AttachmentPreviewInfo() {
    }

    protected AttachmentPreviewInfo(Parcel in) {
        fileId = in.readString();
        fileName = in.readString();
        fileSize = in.readLong();
        originUrl = in.readString();
        thumbnailUrl = in.readString();
        nodeId = in.readString();
        // Each boolean is stored as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        isKnowledge = in.readByte() != 0;
        allowDown = in.readByte() != 0;
    }

    @Override
    public String getFileId() {
        // Can return null, unlike getFileName and getOriginUrl.
        return fileId;
    }

    @NonNull
    @Override
    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @NonNull
    @Override
    public String getOriginUrl() {
        return originUrl == null ? "" : originUrl;
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public boolean isKnowledge() {
        return isKnowledge;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public boolean allowDownload() {
        return allowDown;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileId);
        dest.writeString(fileName);
        dest.writeLong(fileSize);
        dest.writeString(originUrl);
        dest.writeString(thumbnailUrl);
        dest.writeString(nodeId);
        dest.writeByte(isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeByte(allowDown ? (byte) 1 : (byte) 0);
    }

    public static final Creator<AttachmentPreviewInfo> CREATOR = new Creator<AttachmentPreviewInfo>() {
        @Override
        public AttachmentPreviewInfo createFromParcel(Parcel source) {
            return new AttachmentPreviewInfo(source);
        }

        @Override
        public AttachmentPreviewInfo[] newArray(int size) {
            return new AttachmentPreviewInfo[size];
        }
    };
}
