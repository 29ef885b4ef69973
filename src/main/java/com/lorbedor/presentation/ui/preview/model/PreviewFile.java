/*
 * Holds one file shown in the preview screens, built from either an IPreviewModel or a knowledge
 * Node, and passed between components as a Parcelable on top of PreviewModel. It tracks a download
 * status and notifies one optional listener on every set. It resolves the local path from a
 * DownloadRecord when one is attached. Video duration and cover, and the edit permission, are
 * copied only from source types that carry them.
 */
package com.lorbedor.presentation.ui.preview.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import com.lorbedor.data.IPreviewVideoModel;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.dalteza.utils.FileUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PreviewFile extends PreviewModel {

    /**
     * Stays 0, and videoPic stays null, unless the source model is an IPreviewVideoModel.
     */
    private int duration;
    private String videoPic;
    /**
     * Set only from the source model types that carry an edit flag; false otherwise.
     */
    private boolean mAllowEdit;

    public boolean isAllowEdit() {
        return mAllowEdit;
    }

    public void setAllowEdit(boolean allowEdit) {
        mAllowEdit = allowEdit;
    }

    public int getDuration() {
        return duration;
    }

    public String getVideoPic() {
        return videoPic;
    }

    /**
     * {@link Status} represent the file status
     */
    @IntDef({Status.Idle, Status.Downloading, Status.Success, Status.Failed})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        // Values skip 1: Idle is 0 and Downloading starts at 2.
        int Idle = 0;
        int Downloading = 2;
        int Success = 3;
        int Failed = 4;
    }

    /**
     * {@link OnStatusChangedListener} for file change event
     */
    public interface OnStatusChangedListener {
        void onStatusChanged(@Status int status);
    }

    /**
     * Not written to the parcel, so a copy recreated from a Parcel has no listener until one is
     * set again.
     */
    private OnStatusChangedListener mListener;

    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        mListener = listener;
    }

    /**
     * Copies the common fields first, then lets the subtype checks below refine them.
     */
    public static PreviewFile from(@NonNull IPreviewModel model) {
        PreviewFile file = new PreviewFile();
        file.setFilePath(model.getOriginUrl());
        file.setName(model.getFileName());
        file.setSize(model.getFileSize());
        file.setOrigin(model.getOriginUrl());
        file.setAllowDownload(model.allowDownload());
        file.setAllowPreview(model.allowPreview());
        file.setKnowledge(model.isKnowledge());
        file.setNodeId(model.getNodeId());
        file.setFileId(model.getFileId());
        if (model instanceof IPreviewVideoModel) {
            file.videoPic = ((IPreviewVideoModel) model).getVideoPic();
            file.duration = ((IPreviewVideoModel) model).getDuration();
        }

        // For a chat file the path set from getOriginUrl is replaced by its url, while origin
        // keeps the origin URL.
        if (model instanceof MsgFileEntity) {
            MsgFileEntity msgFileEntity = (MsgFileEntity) model;
            file.setFilePath(msgFileEntity.url);
            file.setMsgFileEntity(msgFileEntity);
        }

        // Each edit-flag check is independent; a model matching none leaves allowEdit false.
        if (model instanceof TaskpreviewImagesModel) {
            file.setAllowEdit(((TaskpreviewImagesModel) model).allow_edit);
        }

        if (model instanceof PostAttachment) {
            file.setAllowEdit(((PostAttachment) model).allowEdit);
        }

        if (model instanceof PostUploadDocInfo) {
            file.setAllowEdit(((PostUploadDocInfo) model).allowEdit);
        }

        if (model instanceof ProjectFile) {
            file.setAllowEdit(((ProjectFile) model).allowEdit);
        }
        return file;
    }

    /**
     * Knowledge nodes always allow preview and are flagged as knowledge; no file path is set, so
     * getFilePath returns null until a download record is attached.
     */
    public static PreviewFile from(@NonNull Node node) {
        PreviewFile file = new PreviewFile();
        file.setName(node.node_name);
        file.setSize(node.size);
        if (node.isLink()) {
            file.setOrigin(node.origin_link_url);// 链接就用分享的链接下载好了
        } else {
            file.setOrigin(node.file_path);
        }
        file.setAllowDownload(node.can_download);
        file.setAllowPreview(true);
        file.setNode(node);
        file.setKnowledge(true);

        return file;
    }

    @Status
    private int mStatus = Status.Idle;

    @Status
    public int getStatus() {
        return mStatus;
    }

    /**
     * Notifies the listener synchronously on every call, even when the status is unchanged,
     * passing the new value.
     */
    public void setStatus(@Status int status) {
        this.mStatus = status;
        if (mListener != null) {
            mListener.onStatusChanged(mStatus);
        }
    }

    private DownloadRecord mRecord;

    public void setDownloadRecord(DownloadRecord record) {
        mRecord = record;
    }

    private String mFilePath;

    public String getFilePath() {
        // Once a download record is attached its path wins, so a path set earlier through
        // setFilePath is no longer returned.
        return mRecord == null ? mFilePath : mRecord.mFilePath;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }


    public boolean isLinkFile() {
        return FileUtil.isLinkFile(getName());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly; a new
        // field has to be written and read at the same position after the superclass data.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.mStatus);
        dest.writeString(this.mFilePath);
        dest.writeParcelable(this.mRecord, flags);
        dest.writeInt(this.duration);
        dest.writeString(this.videoPic);
        // Stores the boolean as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        dest.writeByte(this.mAllowEdit ? (byte) 1 : (byte) 0);
    }

    public PreviewFile() {
    }

    protected PreviewFile(Parcel in) {
        super(in);
        this.mStatus = in.readInt();
        this.mFilePath = in.readString();
        // Uses DownloadRecord's class loader so the nested parcelable can be recreated; yields
        // null when no record was written.
        this.mRecord = in.readParcelable(DownloadRecord.class.getClassLoader());
        this.duration = in.readInt();
        this.videoPic = in.readString();
        this.mAllowEdit = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<PreviewFile> CREATOR = new Parcelable.Creator<PreviewFile>() {
        @Override
        public PreviewFile createFromParcel(Parcel source) {
            return new PreviewFile(source);
        }

        @Override
        public PreviewFile[] newArray(int size) {
            return new PreviewFile[size];
        }
    };
}
