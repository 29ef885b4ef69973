/*
 * Carries one approval attachment as an IPreviewModel and as a Parcelable, so it can be passed
 * between screens. The Parcel constructor and writeToParcel move the same fields in the same
 * order. The getters map the fields onto the preview interface, with null names and URLs replaced
 * by empty strings.
 */
package com.lorbedor.presentation.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.data.model.IPreviewModel;

/**
 * An attachment of an approval, as the approval screens hand it over for preview.
 */
public class ApprovalPreviewImagesModel implements IPreviewModel, Parcelable {
    public String file_id;
    public String originalFilename;
    public long file_size;
    public String file_url;
    public String file_localPath;
    public String thumbnail;
    public String video_previewLocalPath;
    public double video_duration;
    public String node_id;
    public boolean is_knowledge;
    public boolean allow_down;

    public ApprovalPreviewImagesModel() {
    }

    /**
     * Reads must match writeToParcel in type and order. Adding or reordering a field on only one
     * side shifts every later value.
     */
    protected ApprovalPreviewImagesModel(Parcel in) {
        file_id = in.readString();
        originalFilename = in.readString();
        file_size = in.readLong();
        file_url = in.readString();
        file_localPath = in.readString();
        thumbnail = in.readString();
        video_previewLocalPath = in.readString();
        video_duration = in.readDouble();
        node_id = in.readString();
        // Booleans travel as a byte: true is written as 1, and any non-zero byte reads back as
        // true.
        is_knowledge = in.readByte() != 0;
        allow_down = in.readByte() != 0;
    }

    @Override
    public String getFileId() {
        return file_id;
    }

    @NonNull
    @Override
    public String getFileName() {
        // Null becomes an empty string so the @NonNull contract holds.
        return originalFilename == null ? "" : originalFilename;
    }

    @Override
    public long getFileSize() {
        return file_size;
    }

    /**
     * The server address, or the local file while it is not uploaded yet.
     */
    @NonNull
    @Override
    public String getOriginUrl() {
        // TextUtils.isEmpty counts both null and an empty string as missing. So file_url "" with a
        // local path set returns the local path, and if both are null the result is "".
        if (!TextUtils.isEmpty(file_url)) {
            return file_url;
        }
        return file_localPath == null ? "" : file_localPath;
    }

    @Override
    public String getNodeId() {
        return node_id;
    }

    @Override
    public boolean isKnowledge() {
        return is_knowledge;
    }

    @Override
    public boolean allowPreview() {
        // Every attachment of this type can be previewed, whatever allow_down says.
        return true;
    }

    @Override
    public boolean allowDownload() {
        return allow_down;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file_id);
        dest.writeString(originalFilename);
        dest.writeLong(file_size);
        dest.writeString(file_url);
        dest.writeString(file_localPath);
        dest.writeString(thumbnail);
        dest.writeString(video_previewLocalPath);
        dest.writeDouble(video_duration);
        dest.writeString(node_id);
        dest.writeByte(is_knowledge ? (byte) 1 : (byte) 0);
        dest.writeByte(allow_down ? (byte) 1 : (byte) 0);
    }

    /**
     * Parcelable looks up this static CREATOR to rebuild instances through the Parcel constructor.
     */
    public static final Creator<ApprovalPreviewImagesModel> CREATOR = new Creator<ApprovalPreviewImagesModel>() {
        @Override
        public ApprovalPreviewImagesModel createFromParcel(Parcel source) {
            return new ApprovalPreviewImagesModel(source);
        }

        @Override
        public ApprovalPreviewImagesModel[] newArray(int size) {
            return new ApprovalPreviewImagesModel[size];
        }
    };
}
