/*
 * Represents a file or folder attached to a task as it arrives in JSON, and sorts lists of them
 * into PostAttachment and PostAttachmentFolder lists. Each static helper walks a list once and
 * picks entries by mFileType, and for videos by the original file name. It converts each picked
 * entry through toPostAttachment or toPostAttachmentFolder. Instances are also parcelable, writing
 * and reading every field in one fixed order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskAttachment implements Parcelable {

    @SerializedName("file_id") public String mFileId;
    @SerializedName("thumbnail_path") public String mThumbnailPath;
    @SerializedName("thumbnail_name") public String mThumbnailName;
    @SerializedName("large_thumbnail_path") public String mLargeThumbnailPath;
    @SerializedName("large_thumbnail_name") public String mLargeThumbnailName;
    @SerializedName("file_path") public String mFilePath;
    @SerializedName("file_name") public String mFileName;
    @SerializedName("file_size") public int mFileSize;
    @SerializedName("is_delete") public boolean mIsDelete;
    /**
     * Type codes read by the helpers: 1 for getPicList, 2 to 4 for getDocumentList, 5 for
     * getFolderList. Any other value is left out of every list unless the original file name is a
     * video.
     */
    @SerializedName("file_type") public int mFileType;
    @SerializedName("original_file_name") public String mOriginalFileName;
    @SerializedName("allow_down") public boolean mAllowDown;
    @SerializedName("allow_view") public boolean mAllowView;
    @SerializedName("is_knowledge")public boolean mIsKnowledge;
    @SerializedName("share_folder_url") public String mShareFolderUrl;
    @SerializedName("node_id") public String mNodeId;
    @SerializedName("large_thumbnail_full_path") public String mLargeThumbnailFullPath;
    @SerializedName("thumbnail_full_path") public String mThumbnailFullPath;
    @SerializedName("original_file_full_path") public String mOriginalFileFullPath;
    @SerializedName("origin_link_url") public String originLinkUrl;
    @SerializedName("short_link_url") public String shortLinkUrl;
    @SerializedName("width") public int width;
    @SerializedName("height") public int height;
    @SerializedName("duration") public double duration;
    @SerializedName("allow_edit") public boolean mAllowEdit;

    /**
     * Keeps entries of type 2, 3 or 4 whose original file name FileUtil.isVideo rejects; a video
     * of those types goes to getPicList instead. A null input gives an empty list, never null.
     * Example: types 1, 2 (a video), 3 and 5 give only the type 3 entry.
     */
    public static List<PostAttachment> getDocumentList(List<TaskAttachment> attachmentList) {
        List<PostAttachment> postAttachmentList = new ArrayList<>();
        if (attachmentList != null) {
            for (int i = 0; i < attachmentList.size(); i++) {
                int type = attachmentList.get(i).mFileType;
                if (2 == type || 3 == type || 4 == type) {
                    if (FileUtil.isVideo(attachmentList.get(i).mOriginalFileName)) {
                        continue;
                    }
                    postAttachmentList.add(attachmentList.get(i).toPostAttachment());
                }
            }
        }
        return postAttachmentList;
    }

    /**
     * Keeps type 1 entries and any entry whose original file name is a video, whatever its type.
     * With the same example it returns the type 1 entry and the type 2 video, in input order.
     */
    public static List<PostAttachment> getPicList(List<TaskAttachment> attachmentList) {
        List<PostAttachment> postAttachmentList = new ArrayList<>();
        if (attachmentList != null) {
            for (int i = 0; i < attachmentList.size(); i++) {
                int type = attachmentList.get(i).mFileType;
                if (1 == type || FileUtil.isVideo(attachmentList.get(i).mOriginalFileName)) {
                    postAttachmentList.add(attachmentList.get(i).toPostAttachment());
                }
            }
        }
        return postAttachmentList;
    }

    /**
     * Keeps only type 5 entries. There is no video check here, so a type 5 entry named like a
     * video shows up both here and in getPicList.
     */
    public static List<PostAttachmentFolder> getFolderList(List<TaskAttachment> attachmentList) {
        List<PostAttachmentFolder> postAttachmentFolderList = new ArrayList<>();
        if (attachmentList != null) {
            for (int i = 0; i < attachmentList.size(); i++) {
                int type = attachmentList.get(i).mFileType;
                if (5 == type) {
                    postAttachmentFolderList.add(attachmentList.get(i).toPostAttachmentFolder());
                }
            }
        }
        return postAttachmentFolderList;
    }

    /**
     * Fields map onto the PostAttachment constructor by position, so the argument order must
     * follow its parameter order; the sixth argument is always null. The thumbnail uses
     * mThumbnailFullPath and falls back to mThumbnailPath when the full path is null or empty.
     */
    private PostAttachment toPostAttachment() {
        return new PostAttachment(
                this.mFileId,
                this.mFilePath,
                this.mFileName,
                this.mFileSize,
                this.mFileType,
                null,
                this.mOriginalFileName,
                TextUtils.isEmpty(this.mThumbnailFullPath) ? this.mThumbnailPath : this.mThumbnailFullPath,
                this.mOriginalFileFullPath,
                this.mAllowDown,
                this.mAllowView,
                this.mIsKnowledge,
                this.mNodeId,
                this.mOriginalFileFullPath,
                this.originLinkUrl,
                this.shortLinkUrl,
                this.width,
                this.height,
                this.duration,
                this.mAllowEdit
        );
    }

    /**
     * Passes a smaller set of fields, also by position; mShareFolderUrl reaches folders only.
     */
    private PostAttachmentFolder toPostAttachmentFolder() {
        return new PostAttachmentFolder(
                this.mFileId,
                this.mFileName,
                this.mFileType,
                this.mOriginalFileName,
                this.mAllowDown,
                this.mShareFolderUrl,
                this.mAllowView,
                this.mIsKnowledge,
                this.mNodeId
        );
    }

    public TaskAttachment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order must match TaskAttachment(Parcel) exactly, so a new field goes at the
        // same position in both.
        dest.writeString(this.mFileId);
        dest.writeString(this.mThumbnailPath);
        dest.writeString(this.mThumbnailName);
        dest.writeString(this.mLargeThumbnailPath);
        dest.writeString(this.mLargeThumbnailName);
        dest.writeString(this.mFilePath);
        dest.writeString(this.mFileName);
        dest.writeInt(this.mFileSize);
        // Each boolean is one byte, 1 or 0, read back as true for any non-zero byte.
        dest.writeByte(this.mIsDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mFileType);
        dest.writeString(this.mOriginalFileName);
        dest.writeByte(this.mAllowDown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAllowView ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.mShareFolderUrl);
        dest.writeString(this.mNodeId);
        dest.writeString(this.mLargeThumbnailFullPath);
        dest.writeString(this.mThumbnailFullPath);
        dest.writeString(this.mOriginalFileFullPath);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        // duration is written as a double and must be read with readDouble; any mismatch in width
        // shifts every later read.
        dest.writeDouble(this.duration);
        dest.writeByte(this.mAllowEdit ? (byte) 1 : (byte) 0);
    }

    protected TaskAttachment(Parcel in) {
        this.mFileId = in.readString();
        this.mThumbnailPath = in.readString();
        this.mThumbnailName = in.readString();
        this.mLargeThumbnailPath = in.readString();
        this.mLargeThumbnailName = in.readString();
        this.mFilePath = in.readString();
        this.mFileName = in.readString();
        this.mFileSize = in.readInt();
        this.mIsDelete = in.readByte() != 0;
        this.mFileType = in.readInt();
        this.mOriginalFileName = in.readString();
        this.mAllowDown = in.readByte() != 0;
        this.mAllowView = in.readByte() != 0;
        this.mIsKnowledge = in.readByte() != 0;
        this.mShareFolderUrl = in.readString();
        this.mNodeId = in.readString();
        this.mLargeThumbnailFullPath = in.readString();
        this.mThumbnailFullPath = in.readString();
        this.mOriginalFileFullPath = in.readString();
        this.originLinkUrl = in.readString();
        this.shortLinkUrl = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readDouble();
        this.mAllowEdit = in.readByte() != 0;
    }

    /**
     * Parcel and Intent extras use this to rebuild TaskAttachment objects and arrays of them.
     */
    public static final Creator<TaskAttachment> CREATOR = new Creator<TaskAttachment>() {
        @Override
        public TaskAttachment createFromParcel(Parcel source) {
            return new TaskAttachment(source);
        }

        @Override
        public TaskAttachment[] newArray(int size) {
            return new TaskAttachment[size];
        }
    };
}
