/*
 * Describes one picture, video or file attached to a post, tracking upload status and progress on
 * top of the upload fields it inherits, and exposes it for preview and as an upload item.
 * Constructors for items already present (preview images, preview files, knowledge nodes) start in
 * DONE with percent 1.0, while path-based ones start in WAIT for uploading. It travels between
 * components as a Parcelable, written and read in one fixed field order after the parent's fields.
 */
package com.lorbedor.presentation.ui.post.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.dalteza.utils.FileUtil;

public class PostUploadPicInfo extends QiNiuUploadInfo implements IPreviewModel, IUploadInfo {

    /**
     * Holds an UploadStatus constant; percent is progress as a fraction, where 1.0 means complete.
     */
    public int status;
    public double percent;
    public boolean isCanceled;
    public String fileName;//图片名字
    public boolean isKnowledge;//是否知识上传

    public boolean isVideo;
    public int mDuration;
    public String videoThumb;
    public Node mNode;

    public PostUploadPicInfo() {
        status = UploadStatus.WAIT;
    }

    public PostUploadPicInfo(PreviewImage picInfo) {
        super(picInfo.getOrigin(), 0);
        status = UploadStatus.DONE;
        size = picInfo.getSize();
        fileName = picInfo.getName();
        isVideo = picInfo.isVideo;
        mDuration = picInfo.duration;
        videoThumb = picInfo.video_pic;
        percent = 1.0;
    }

    public PostUploadPicInfo(PreviewFile previewFile) {
        super(previewFile.getOrigin(), 0);
        status = UploadStatus.DONE;
        size = previewFile.getSize();
        fileName = previewFile.getName();
        // A preview file is always treated as a video here.
        isVideo = true;
        mDuration = previewFile.getDuration();
        videoThumb = previewFile.getVideoPic();
        percent = 1.0;
    }

    /**
     * Used for files still to be uploaded: starts in WAIT with percent 0.
     */
    public PostUploadPicInfo(String filePath, boolean isReal) {
        super(filePath, 0, isReal);
        status = UploadStatus.WAIT;
    }

    /**
     * This constructor leaves status at its default of 0, which equals WAIT.
     */
    public PostUploadPicInfo(String filePath, int uploadType, boolean isOther, boolean isVideo, int nSeconds) {
        super(filePath, uploadType, isOther);
        this.isVideo = isVideo;
        mDuration = nSeconds;
    }

    /**
     * Knowledge node constructor; it requires node.file_path to contain the server string,
     * followed by one separator character.
     */
    public PostUploadPicInfo(Node node, boolean hasVideo) {
        super(node.node_name, 1);
        this.mNode = node;
        isKnowledge = true;
        status = UploadStatus.DONE;
        fileName = node.node_name;
        result = true;
        this.filePath = node.file_path;
        size = node.size;
        videoThumb = node.thumbnail;
        percent = 1.0;
        isVideo = hasVideo;
        // The duration is scaled by 1000 and truncated, so 2.5 becomes 2500.
        mDuration = (int) (node.duration * 1000.0);
        server = "https://cdn.example";
        // The key is the part of file_path after the server string and one following character:
        // for a path made of the server string plus "/docs/a.mp4", the key is "docs/a.mp4".
        key = node.file_path.substring(node.file_path.indexOf(server) + server.length() + 1);
    }

    public PostUploadPicInfo(Node node) {
        super(node.node_name, 0);
        isKnowledge = true;
        status = UploadStatus.DONE;
        fileName = node.node_name;
        result = true;
        this.filePath = node.file_path;
        size = node.size;
        percent = 1.0;
        server = "https://cdn.example";
        key = node.file_path.substring(node.file_path.indexOf(server) + server.length() + 1);
        this.mNode = node;
    }

    @NonNull
    @Override
    public String getOriginUrl() {
        return filePath;
    }

    @NonNull
    @Override
    public String getFileName() {
        // Falls back to a name taken from filePath when fileName is null or empty.
        return !TextUtils.isEmpty(fileName) ? fileName : FileUtil.getFileName(filePath);
    }

    @Override
    public long getFileSize() {
        return size;
    }

    @Override
    public boolean isKnowledge() {
        return isKnowledge;
    }

    @Override
    public String getNodeId() {
        return null;
    }

    @Override
    public String getFileId() {
        return null;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public boolean allowDownload() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first; the field order below must match the Parcel constructor exactly,
        // or values are read into the wrong fields.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.percent);
        dest.writeInt(this.status);
        dest.writeByte(this.isCanceled ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileName);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mDuration);
        dest.writeString(this.videoThumb);
        dest.writeParcelable(this.mNode, flags);
    }

    protected PostUploadPicInfo(Parcel in) {
        super(in);
        this.percent = in.readDouble();
        this.status = in.readInt();
        this.isCanceled = in.readByte() != 0;
        this.fileName = in.readString();
        this.isKnowledge = in.readByte() != 0;
        this.isVideo = in.readByte() != 0;
        this.mDuration = in.readInt();
        this.videoThumb = in.readString();
        // Node's class loader is passed so the nested Parcelable can be recreated.
        this.mNode = in.readParcelable(Node.class.getClassLoader());
    }

    public static final Parcelable.Creator<PostUploadPicInfo> CREATOR = new Parcelable.Creator<PostUploadPicInfo>() {
        @Override
        public PostUploadPicInfo createFromParcel(Parcel source) {
            return new PostUploadPicInfo(source);
        }

        @Override
        public PostUploadPicInfo[] newArray(int size) {
            return new PostUploadPicInfo[size];
        }
    };
}
