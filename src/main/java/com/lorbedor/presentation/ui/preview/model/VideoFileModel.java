/*
 * Holds the data for previewing a single video. It serves the IPreviewVideoModel interface
 * straight from its public fields and can be passed between Android components through a Parcel.
 * Every getter returns the stored field unchanged, except that knowledge, node id and file id are
 * fixed answers.
 */
package com.lorbedor.presentation.ui.preview.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorbedor.data.IPreviewVideoModel;

/**
 * 预览视频文件实体
 */
public class VideoFileModel implements IPreviewVideoModel, Parcelable {

    public String url;// 视频地址
    public String filePath;// 视频本地文件路径
    public String fileName;// 文件名称
    public boolean canPreview;// 可否预览
    public boolean canDownload;// 可否下载
    public long fileSize;// 视频大小
    public String videoPic;// 视频封面
    public int duration;// 视频时长

    /**
     * Stores every argument as given, with no checks. Duration and size keep whatever units the
     * caller uses.
     */
    public VideoFileModel(String url, String filePath, String fileName, boolean canPreview, boolean canDownload, long fileSize, String videoPic, int duration) {
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
        this.canPreview = canPreview;
        this.canDownload = canDownload;
        this.fileSize = fileSize;
        this.videoPic = videoPic;
        this.duration = duration;
    }

    @Override
    @NonNull
    public String getOriginUrl() {
        return url;
    }

    @Override
    @NonNull
    public String getFileName() {
        return fileName;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public boolean allowDownload() {
        return canDownload;
    }

    @Override
    public boolean allowPreview() {
        return canPreview;
    }

    /**
     * These are fixed answers: never a knowledge file, with no node id and no file id.
     */
    @Override
    public boolean isKnowledge() {
        return false;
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
    public int getDuration() {
        return duration;
    }

    @Override
    public String getVideoPic() {
        return videoPic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in declaration order. filePath is included even though no interface
     * getter here returns it, and the Parcel constructor must read them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeByte(this.canPreview ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canDownload ? (byte) 1 : (byte) 0);
        dest.writeLong(this.fileSize);
        dest.writeString(this.videoPic);
        dest.writeInt(this.duration);
    }

    /**
     * The no-argument constructor leaves all fields at Java defaults: null strings, false flags
     * and zero numbers.
     */
    public VideoFileModel() {
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them. Any change to one must be
     * copied to the other.
     */
    protected VideoFileModel(Parcel in) {
        this.url = in.readString();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.canPreview = in.readByte() != 0;
        this.canDownload = in.readByte() != 0;
        this.fileSize = in.readLong();
        this.videoPic = in.readString();
        this.duration = in.readInt();
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel through the
     * protected constructor.
     */
    public static final Parcelable.Creator<VideoFileModel> CREATOR = new Parcelable.Creator<VideoFileModel>() {
        @Override
        public VideoFileModel createFromParcel(Parcel source) {
            return new VideoFileModel(source);
        }

        @Override
        public VideoFileModel[] newArray(int size) {
            return new VideoFileModel[size];
        }
    };
}
