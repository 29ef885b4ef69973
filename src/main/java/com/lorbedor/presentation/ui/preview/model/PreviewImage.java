/*
 * Builds one preview item for an image or video from many source models and tracks its loading
 * state. Each static from overload copies the shared fields first. The IPreviewModel overload then
 * lets the first matching source type adjust origin, name, file path and the video fields, and
 * finally cleans up the name and origin. Durations are brought to milliseconds with a size rule:
 * small values are treated as seconds. The overridden setOrigin notices paths that exist on disk
 * and marks the item local, which turns off downloading. The Parcel layout extends the base class
 * layout, so subclass fields are written and read after the base fields.
 */
package com.lorbedor.presentation.ui.preview.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.task.BimTechnologyFile;
import com.lorbedor.presentation.reactnative.model.ApprovalPreviewImagesModel;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.dalteza.utils.FileUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PreviewImage extends PreviewModel {

    /**
     * Source-only status codes. mStatus starts at Loading, and loadSuccess or loadFailed moves it
     * to Success or Failed. Only Success lets canOpen return true.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int Loading = 0;
        int Success = 1;
        int Failed = -1;
    }

    /**
     * Set only by the ImageFile overload of from, from the file's origin-file flag, and kept
     * across parcelling.
     */
    public boolean isOriginFileSelected;

    public boolean isSelected;

    public boolean isVideo;
    public int duration;
    public int videoWidth;
    public int videoHeight;
    public String video_pic;

    /**
     * Only setOrigin turns this on, when the given path exists on disk. Nothing in this class
     * turns it back off.
     */
    public boolean mIsLocalFile; // true代表原图是本地文件,false代表网络链接
    public boolean hasDownload;//已下载
    /**
     * Stored and parcelled, but getLoadingUrl returns the origin rather than this value.
     */
    protected String mLoadingUrl;

    protected String filePath;// 本地路径
    protected int mStatus = Status.Loading;

    public PreviewImage() {
    }

    /**
     * Shared fields are copied first. Then at most one instanceof branch runs, the first type in
     * this chain that matches. Last come the name cleanup and the origin clearing, which apply to
     * every type. The model's file name must not be null, because contains() is called on it near
     * the end.
     */
    public static PreviewImage from(@NonNull IPreviewModel imageModel, int previewType) {
        PreviewImage previewImage = new PreviewImage();
        previewImage.setName(imageModel.getFileName());
        previewImage.setSize(imageModel.getFileSize());
        previewImage.setOrigin(imageModel.getOriginUrl());
        previewImage.setAllowDownload(imageModel.allowDownload());
        previewImage.setAllowPreview(imageModel.allowPreview());
        previewImage.setPreviewType(previewType);
        previewImage.setKnowledge(imageModel.isKnowledge());
        previewImage.setNodeId(imageModel.getNodeId());
        if (imageModel instanceof MsgFileEntity) {
            MsgFileEntity msgFileEntity = (MsgFileEntity) imageModel;
            previewImage.setMsgFileEntity(msgFileEntity);
            // A message file counts as video if either dimension is nonzero or its name looks like
            // a video file.
            if ((msgFileEntity.videoHeight != 0 || msgFileEntity.videoWidth != 0) || FileUtil.isVideo(msgFileEntity.getFileName())) {// 视频
                previewImage.setVideo(true);
                // The preview type is replaced by 4 whatever previewType the caller passed.
                if (msgFileEntity.sendStatus == -1 || msgFileEntity.sendStatus == -3) { // 发送失败和上传obs失败
                    previewImage.setPreviewType(4);
                }
                try {
                    // String.valueOf lets the parse accept whatever type videoDuration holds. For
                    // example, 12 becomes 12000 ms, 4500 stays 4500, and 12.5 becomes 12500. If
                    // parsing fails for any reason, the duration is 0.
                    double duration = Double.parseDouble(String.valueOf(msgFileEntity.videoDuration));
                    if (duration < 1000) { // 秒转毫秒
                        duration = duration * 1000;
                    }
                    previewImage.setDuration((int) duration);
                } catch (Exception e) {
                    e.printStackTrace();
                    previewImage.setDuration(0);
                }
                previewImage.setVideoWidth(msgFileEntity.videoWidth);
                previewImage.setVideoHeight(msgFileEntity.videoHeight);
                previewImage.setVideo_pic(msgFileEntity.video_pic);
            }
        } else if (imageModel instanceof PostUploadPicInfo) {
            PostUploadPicInfo postUploadPicInfo = (PostUploadPicInfo) imageModel;
            // For this type the origin comes from getUrl and replaces getOriginUrl from above.
            // Knowledge videos replace it again with the local file path.
            previewImage.setOrigin(postUploadPicInfo.getUrl());
            if (postUploadPicInfo.isKnowledge()) {
                if (FileUtil.isPicture(postUploadPicInfo.fileName)) {
                    previewImage.setOrigin(postUploadPicInfo.getUrl());
                } else if (FileUtil.isVideo(postUploadPicInfo.fileName)) {
                    previewImage.setVideo(true);
                    previewImage.setVideo_pic(postUploadPicInfo.videoThumb);
                    previewImage.setFilePath(postUploadPicInfo.filePath);
                    previewImage.setOrigin(postUploadPicInfo.filePath);
                    previewImage.setDuration(postUploadPicInfo.mDuration);
                    previewImage.setAllowDownload(false);
                }
            } else if (postUploadPicInfo.isVideo) {// 视频
                previewImage.setVideo(true);
                // If there is no thumbnail, the video file path itself is used as the cover.
                previewImage.setVideo_pic(TextUtils.isEmpty(postUploadPicInfo.videoThumb) ? postUploadPicInfo.filePath : postUploadPicInfo.videoThumb);
                previewImage.setFilePath(postUploadPicInfo.getOriginUrl());
                previewImage.setOrigin(postUploadPicInfo.getOriginUrl());
                // Here values above 1000 are kept and the rest multiplied, so 30 becomes 30000 and
                // 5000 stays 5000.
                previewImage.setDuration(postUploadPicInfo.mDuration > 1000 ? postUploadPicInfo.mDuration : postUploadPicInfo.mDuration * 1000);
                previewImage.setAllowDownload(false);
            }
        } else if (imageModel instanceof PostAttachment) {
            PostAttachment postAttachment = (PostAttachment) imageModel;
            // Either name can mark the attachment as video. Other attachments keep only the shared
            // fields.
            if (FileUtil.isVideo(postAttachment.fileName) || FileUtil.isVideo(postAttachment.originalFileName)) {
                previewImage.setVideo(true);
                // 秒转毫秒
                previewImage.setDuration((int) (postAttachment.duration < 1000 ? postAttachment.duration * 1000 : postAttachment.duration));
                previewImage.setVideoWidth(postAttachment.width);
                previewImage.setVideoHeight(postAttachment.height);
                previewImage.setVideo_pic(postAttachment.thumbnailPic);
                previewImage.setOrigin(postAttachment.getOriginUrl());
            }
        } else if (imageModel instanceof AttachmentUploadInfo) {
            AttachmentUploadInfo attachmentUploadInfo = (AttachmentUploadInfo) imageModel;
            // The name and file path are set for every upload, video or not.
            previewImage.setName(attachmentUploadInfo.getFileName());
            previewImage.setFilePath(attachmentUploadInfo.filePath);
            if (FileUtil.isVideo(attachmentUploadInfo.getFileName())) {
                previewImage.setVideo(true);
                previewImage.setDuration((int) (attachmentUploadInfo.duration > 1000 ? attachmentUploadInfo.duration : attachmentUploadInfo.duration * 1000));
                previewImage.setVideo_pic(attachmentUploadInfo.thumbnailPath);
                previewImage.setOrigin(attachmentUploadInfo.getOriginUrl());
            } else if (attachmentUploadInfo.isKnowledge()) {
                // For knowledge files that are not videos, viewUrl is the origin when the origin
                // URL is empty.
                previewImage.setOrigin(TextUtils.isEmpty(attachmentUploadInfo.getOriginUrl()) ? attachmentUploadInfo.viewUrl : attachmentUploadInfo.getOriginUrl());
            }
        } else if (imageModel instanceof ApprovalPreviewImagesModel) {
            ApprovalPreviewImagesModel approvalPreviewImagesModel = (ApprovalPreviewImagesModel) imageModel;
            // This file path can be overwritten just below. If the origin is an existing local
            // file, setOrigin replaces filePath with that origin.
            previewImage.setFilePath(approvalPreviewImagesModel.file_localPath);
            previewImage.setOrigin(approvalPreviewImagesModel.getOriginUrl());
            if (FileUtil.isVideo(approvalPreviewImagesModel.originalFilename)) {
                previewImage.setVideo(true);
                previewImage.setDuration((int) (approvalPreviewImagesModel.video_duration < 1000 ? approvalPreviewImagesModel.video_duration * 1000 : approvalPreviewImagesModel.video_duration));
                previewImage.setAllowDownload(true);
                // The cover is the thumbnail when it is present. Otherwise it is the local preview
                // path, and if that is empty too, the empty thumbnail value is kept.
                if (!TextUtils.isEmpty(approvalPreviewImagesModel.thumbnail)) {
                    previewImage.setVideo_pic(approvalPreviewImagesModel.thumbnail);
                } else {
                    previewImage.setVideo_pic(!TextUtils.isEmpty(approvalPreviewImagesModel.video_previewLocalPath) ? approvalPreviewImagesModel.video_previewLocalPath : approvalPreviewImagesModel.thumbnail);
                }
                previewImage.setOrigin(approvalPreviewImagesModel.getOriginUrl());
            }
        } else if (imageModel instanceof ChatFileEntity) {
            ChatFileEntity chatFileEntity = (ChatFileEntity) imageModel;
            if (chatFileEntity.video != null) {
                previewImage.setVideo(true);
                // The chat duration is a string of seconds and is always multiplied by 1000, so
                // "2.5" becomes 2500. A null or non-numeric string throws out of from, because
                // nothing catches it here.
                previewImage.setDuration((int) (Double.parseDouble(chatFileEntity.video.duration)*1000));
                previewImage.setAllowDownload(true);
                previewImage.setVideo_pic(chatFileEntity.video.thumbnail);
            }
        } else if (imageModel instanceof MessageTask.AttachmentEntity) {
            if (FileUtil.isVideo(imageModel.getFileName())) {
                // This uses the same rule: under 1000 counts as seconds, so 20 becomes 20000.
                previewImage.setDuration((int) (((MessageTask.AttachmentEntity) imageModel).duration < 1000 ? ((MessageTask.AttachmentEntity) imageModel).duration * 1000 : ((MessageTask.AttachmentEntity) imageModel).duration));
                previewImage.setVideo_pic(((MessageTask.AttachmentEntity) imageModel).thumbnail_path);
                previewImage.setVideo(true);
            }
        } else if (imageModel instanceof MessageSchedule.AttachmentEntity) {
            if (FileUtil.isVideo(imageModel.getFileName())) {
                previewImage.setDuration((int) (((MessageSchedule.AttachmentEntity) imageModel).duration < 1000 ? ((MessageSchedule.AttachmentEntity) imageModel).duration * 1000 : ((MessageSchedule.AttachmentEntity) imageModel).duration));
                previewImage.setVideo_pic(((MessageSchedule.AttachmentEntity) imageModel).thumbnail_path);
                previewImage.setVideo(true);
            }
        } else if (imageModel instanceof BimTechnologyFile) {
            if (FileUtil.isVideo(imageModel.getFileName())) {
                // The values are read from the nested attachment, which must be non-null for a
                // file whose name looks like a video.
                previewImage.setDuration((int) (((BimTechnologyFile) imageModel).attachment.duration < 1000 ? ((BimTechnologyFile) imageModel).attachment.duration * 1000 : ((BimTechnologyFile) imageModel).attachment.duration));
                previewImage.setVideo_pic(((BimTechnologyFile) imageModel).attachment.thumbnail_path);
                previewImage.setVideo(true);
            }
        }
        // Every "_cache" occurrence is removed, so "img_cache.png" becomes "img.png".
        if (previewImage.getName().contains("_cache")) {
            previewImage.setName(previewImage.getName().replace("_cache", ""));
        }
        // This runs last, so it overrides any origin set above. mIsLocalFile and filePath set
        // earlier are left as they were.
        if (!previewImage.allowPreview()) {//不允许预览时原图地址置空
            previewImage.setOrigin("");
        }
        return previewImage;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }


    /**
     * Preview is always allowed, and download follows the node's flag. Storing the node makes
     * isKnowledge return true even though the knowledge flag is never set.
     */
    public static PreviewImage from(@NonNull Node node, int previewType) {
        PreviewImage previewImage = new PreviewImage();
        previewImage.setName(node.node_name);
        previewImage.setSize(node.size);
        previewImage.setOrigin(node.file_path);
        previewImage.setAllowDownload(node.can_download);
        previewImage.setAllowPreview(true);
        previewImage.setNode(node);
        previewImage.setPreviewType(previewType);
        return previewImage;
    }

    public static PreviewImage from(@NonNull ImageFile imageFile) {
        PreviewImage previewImage = new PreviewImage();
        previewImage.setName(imageFile.name);
        previewImage.setSize(imageFile.size);
        previewImage.setOrigin(imageFile.path);
        previewImage.setAllowDownload(false);
        previewImage.setAllowPreview(true);
        previewImage.setPreviewType(5);
        previewImage.isVideo = imageFile.isVideo;
        previewImage.duration = imageFile.duration;
        previewImage.isOriginFileSelected = imageFile.isOriginFile;
        return previewImage;
    }

    public boolean isLocalFile() {
        return mIsLocalFile;
    }

    public void setHasDownload(boolean hasDownload) {
        this.hasDownload = hasDownload;
    }

    public boolean isDownload() {
        return this.hasDownload;
    }

    @Override
    public void setOrigin(String origin) {
        if (FileUtil.isFileExist(origin)) {
            mIsLocalFile = true;
            filePath = origin;
            mOrigin = "file://" + origin;
        } else {
            mOrigin = origin;
        }
    }

    @Override
    public String toString() {
        return "PreviewImage{" +
                "mOrigin='" + mOrigin + '\'' +
                ", mName='" + mName + '\'' +
                ", mSize=" + mSize +
                ", mAllowDownload=" + mAllowDownload +
                ", mAllowPreview=" + mAllowPreview +
                ", mPreviewType=" + mPreviewType +
                ", mNodeId='" + mNodeId + '\'' +
                ", isKnowledge=" + isKnowledge +
                ", mNode=" + mNode +
                ", mMsgFileEntity=" + mMsgFileEntity +
                ", isOriginFileSelected=" + isOriginFileSelected +
                ", isSelected=" + isSelected +
                ", isVideo=" + isVideo +
                ", duration=" + duration +
                ", videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                ", video_pic='" + video_pic + '\'' +
                ", mLoadingUrl='" + mLoadingUrl + '\'' +
                ", mIsLocalFile=" + mIsLocalFile +
                ", filePath='" + filePath + '\'' +
                ", mStatus=" + mStatus +
                '}';
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Returns false while status is still Loading or after loadFailed, even when preview is
     * allowed.
     */
    public boolean canOpen() {
        return allowPreview() && mStatus == Status.Success;
    }

    public void loadSuccess() {
        mStatus = Status.Success;
    }

    public void loadFailed() {
        mStatus = Status.Failed;
    }

    public String getLoadingUrl() {
        return getOrigin();
    }

    public void setLoadingUrl(String loadingUrl) {
        mLoadingUrl = loadingUrl;
    }

    public int getStatus() {
        return mStatus;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * Long press is offered exactly when a real download is possible.
     */
    public boolean canLongPress() {
        return canDownloadReally();
    }

    /**
     * Local files are never downloadable, whatever their flags say. Remote files also need both
     * preview and download allowed, as the base class checks.
     */
    @Override
    public boolean canDownloadReally() {
        return !isLocalFile() && super.canDownloadReally();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields go first, then these in a fixed order. The Parcel constructor reads them in the
     * same order, so any added field must be written and read at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isOriginFileSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.duration);
        dest.writeInt(this.videoWidth);
        dest.writeInt(this.videoHeight);
        dest.writeString(this.video_pic);
        dest.writeByte(this.mIsLocalFile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasDownload ? (byte) 1 : (byte) 0);
        dest.writeString(this.mLoadingUrl);
        dest.writeString(this.filePath);
        dest.writeInt(this.mStatus);
    }

    /**
     * super(in) must consume the base fields before these reads, which mirror writeToParcel one
     * for one.
     */
    protected PreviewImage(Parcel in) {
        super(in);
        this.isOriginFileSelected = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.isVideo = in.readByte() != 0;
        this.duration = in.readInt();
        this.videoWidth = in.readInt();
        this.videoHeight = in.readInt();
        this.video_pic = in.readString();
        this.mIsLocalFile = in.readByte() != 0;
        this.hasDownload = in.readByte() != 0;
        this.mLoadingUrl = in.readString();
        this.filePath = in.readString();
        this.mStatus = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<PreviewImage> CREATOR = new Parcelable.Creator<PreviewImage>() {
        @Override
        public PreviewImage createFromParcel(Parcel source) {
            return new PreviewImage(source);
        }

        @Override
        public PreviewImage[] newArray(int size) {
            return new PreviewImage[size];
        }
    };
}
