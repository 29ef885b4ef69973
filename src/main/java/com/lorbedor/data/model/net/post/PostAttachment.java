package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;

/**
 * A file attached to a post (a picture or a document).
 */
public class PostAttachment implements Parcelable, IPreviewModel, Comparable<PostAttachment> {

    @SerializedName("file_id") public String fileId;
    @SerializedName("file_path") public String filePath;
    @SerializedName("file_name") public String fileName;
    @SerializedName("file_size") public int fileSize;
    @SerializedName("file_type") public int fileType;
    @SerializedName("file_ext") public String fileExt;
    @SerializedName("original_file_name") public String originalFileName;
    @SerializedName("thumbnail_pic") public String thumbnailPic;
    @SerializedName("original_file_path") public String originalFilePath;
    @SerializedName("allow_down") public boolean allowDown;
    @SerializedName("allow_view") public boolean allowView;
    @SerializedName("is_knowledge") public boolean isKnowledge;
    @SerializedName("node_id") public String nodeId;
    @SerializedName("original_file_full_path") public String originalFileFullPath;
    @SerializedName("origin_link_url") public String originLinkUrl;
    @SerializedName("short_link_url") public String shortLinkUrl;
    @SerializedName("width") public int width;
    @SerializedName("height") public int height;
    @SerializedName("duration") public double duration;
    @SerializedName("allow_edit") public boolean allowEdit;
    @SerializedName("sort") public int sort;

    public PostAttachment() {
    }

    public PostAttachment(String fileId, String filePath, String fileName, int fileSize, int fileType, String fileExt,
                          String originalFileName, String thumbnailPath, String originalFilePath, boolean allowDown,
                          boolean allowView, boolean isKnowledge, String nodeId, String originalFileFullPath,
                          String originLinkUrl, String shortLinkUrl, int width, int height, double duration,
                          boolean allowEdit) {
        this.fileId = fileId;
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileType = fileType;
        this.fileExt = fileExt;
        this.originalFileName = originalFileName;
        this.thumbnailPic = thumbnailPath;
        this.originalFilePath = originalFilePath;
        this.allowDown = allowDown;
        this.allowView = allowView;
        this.isKnowledge = isKnowledge;
        this.nodeId = nodeId;
        this.originalFileFullPath = originalFileFullPath;
        this.originLinkUrl = originLinkUrl;
        this.shortLinkUrl = shortLinkUrl;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.allowEdit = allowEdit;
    }

    /**
     * Attachments are shown in their sort order.
     */
    @Override
    public int compareTo(@NonNull PostAttachment another) {
        return sort < another.sort ? -1 : (sort == another.sort ? 0 : 1);
    }

    public String getItemId() {
        return fileId;
    }

    @Override
    public String getFileId() {
        return fileId;
    }

    @NonNull
    @Override
    public String getFileName() {
        String name = TextUtils.isEmpty(originalFileName) ? fileName : originalFileName;
        return name == null ? "" : name;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @NonNull
    @Override
    public String getOriginUrl() {
        String url = TextUtils.isEmpty(originalFileFullPath) ? originalFilePath : originalFileFullPath;
        return url == null ? "" : url;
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
        return allowView;
    }

    @Override
    public boolean allowDownload() {
        return allowDown;
    }

    protected PostAttachment(Parcel in) {
        this.fileId = in.readString();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.fileSize = in.readInt();
        this.fileType = in.readInt();
        this.fileExt = in.readString();
        this.originalFileName = in.readString();
        this.thumbnailPic = in.readString();
        this.originalFilePath = in.readString();
        this.allowDown = in.readByte() != 0;
        this.allowView = in.readByte() != 0;
        this.isKnowledge = in.readByte() != 0;
        this.nodeId = in.readString();
        this.originalFileFullPath = in.readString();
        this.originLinkUrl = in.readString();
        this.shortLinkUrl = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readDouble();
        this.allowEdit = in.readByte() != 0;
        this.sort = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileId);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeInt(this.fileSize);
        dest.writeInt(this.fileType);
        dest.writeString(this.fileExt);
        dest.writeString(this.originalFileName);
        dest.writeString(this.thumbnailPic);
        dest.writeString(this.originalFilePath);
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowView ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.nodeId);
        dest.writeString(this.originalFileFullPath);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeDouble(this.duration);
        dest.writeByte(this.allowEdit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sort);
    }

    public static final Creator<PostAttachment> CREATOR = new Creator<PostAttachment>() {
        @Override
        public PostAttachment createFromParcel(Parcel source) {
            return new PostAttachment(source);
        }

        @Override
        public PostAttachment[] newArray(int size) {
            return new PostAttachment[size];
        }
    };
}
