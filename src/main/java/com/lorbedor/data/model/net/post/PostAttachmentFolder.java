package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A shared knowledge folder attached to a post.
 */
public class PostAttachmentFolder implements Parcelable {

    @SerializedName("file_id") public String fileId;
    @SerializedName("file_name") public String fileName;
    @SerializedName("file_type") public int fileType;
    @SerializedName("original_file_name") public String originalFileName;
    @SerializedName("allow_down") public boolean allowDown;
    @SerializedName("share_folder_url") public String shareFolderUrl;
    @SerializedName("allow_view") public boolean allowView;
    @SerializedName("is_knowledge") public boolean isKnowledge;
    @SerializedName("node_id") public String nodeId;

    public PostAttachmentFolder() {
    }

    public PostAttachmentFolder(String fileId, String fileName, int fileType, String originalFileName, boolean allowDown,
                                String shareFolderUrl, boolean allowView, boolean isKnowledge, String nodeId) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileType = fileType;
        this.originalFileName = originalFileName;
        this.allowDown = allowDown;
        this.shareFolderUrl = shareFolderUrl;
        this.allowView = allowView;
        this.isKnowledge = isKnowledge;
        this.nodeId = nodeId;
    }

    protected PostAttachmentFolder(Parcel in) {
        this.fileId = in.readString();
        this.fileName = in.readString();
        this.fileType = in.readInt();
        this.originalFileName = in.readString();
        this.allowDown = in.readByte() != 0;
        this.shareFolderUrl = in.readString();
        this.allowView = in.readByte() != 0;
        this.isKnowledge = in.readByte() != 0;
        this.nodeId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileId);
        dest.writeString(this.fileName);
        dest.writeInt(this.fileType);
        dest.writeString(this.originalFileName);
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeString(this.shareFolderUrl);
        dest.writeByte(this.allowView ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.nodeId);
    }

    public static final Creator<PostAttachmentFolder> CREATOR = new Creator<PostAttachmentFolder>() {
        @Override
        public PostAttachmentFolder createFromParcel(Parcel source) {
            return new PostAttachmentFolder(source);
        }

        @Override
        public PostAttachmentFolder[] newArray(int size) {
            return new PostAttachmentFolder[size];
        }
    };
}
