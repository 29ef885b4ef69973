/*
 * Describes one attachment for upload and preview. It is built from a local file path, from a
 * title and URL for a web link, or from a Parcel. It extends QiNiuUploadInfo with names, paths,
 * flags and progress, and IPreviewModel reads those same fields. The fields are parceled after the
 * superclass's, and the write order and read order must match exactly.
 */
package com.lorbedor.presentation.ui.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.dalteza.utils.FileUtil;

public class AttachmentUploadInfo extends QiNiuUploadInfo implements IPreviewModel, Parcelable {
    public boolean update = false; // 标识 is from update

    public String thumbnailName;//文件封面名称
    public String largeThumbnailName;//文件像素较大封面名称
    public String filename;//文件名称
    public double duration;//视频时长
    public double percent;//上传进度
    public String fileID = "";
    public String ext;//扩展名

    public boolean isPic;
    public boolean isDelete;
    public boolean canceled;
    public boolean isKnowledge;
    public boolean isSelected;//是否选中分享
    public boolean allowEdit; // 允许重新编辑
    public boolean allowDown; //允许下载
    public boolean allowView; //允许预览
    public int status; //上传状态
    public int fileType; //文件类型
    public int nodeType; //文集类型

    public String originalFileName; //原文件名称
    public String thumbnailPath; //封面路径
    public String thumbnailFullPath;//封面完整路径
    public String filePath; //文件路径
    public String originalFileFullPath; //原文件完整路径
    public String largeThumbnailPath;//文件像素较大封面路径
    public String largeThumbnailFullPath;//文件像素较大封面本地路径，无需上传
    public String localVideoThumbnail;//本地视频封面路径，无需上传
    public String reEditFilePath;//重新编辑路径
    public String originLinkUrl;//原始链接地址
    public String shortLinkUrl; //短网址
    public String nodeId; //文集目录
    public String viewUrl; //预览url

    /**
     * super(in) runs first because writeToParcel writes the superclass data before these fields. A
     * new field must be read here at the same position where writeToParcel writes it, or every
     * later value is read into the wrong field.
     */
    protected AttachmentUploadInfo(Parcel in) {
        super(in);
        percent = in.readDouble();
        // Booleans are stored as one byte, and any nonzero value reads back as true.
        canceled = in.readByte() != 0;
        status = in.readInt();
        filename = in.readString();
        ext = in.readString();
        isPic = in.readByte() != 0;
        originalFileName = in.readString();
        thumbnailFullPath = in.readString();
        thumbnailPath = in.readString();
        filePath = in.readString();
        originalFileFullPath = in.readString();
        allowDown = in.readByte() != 0;
        allowView = in.readByte() != 0;
        thumbnailName = in.readString();
        largeThumbnailName = in.readString();
        largeThumbnailPath = in.readString();
        isDelete = in.readByte() != 0;
        fileType = in.readInt();
        largeThumbnailFullPath = in.readString();
        originLinkUrl = in.readString();
        shortLinkUrl = in.readString();
        isKnowledge = in.readByte() != 0;
        nodeId = in.readString();
        isSelected = in.readByte() != 0;
        viewUrl = in.readString();
        nodeType = in.readInt();
        duration = in.readDouble();
        localVideoThumbnail = in.readString();
        reEditFilePath = in.readString();
        update = in.readByte() != 0;
        fileID = in.readString();
        allowEdit = in.readByte() != 0;
    }

    public AttachmentUploadInfo(String filePath) {
        // Passes 0 to the superclass when FileUtil.isPicture accepts the path and 1 otherwise, and
        // stores that same test in isPic; status starts at 0.
        super(filePath, FileUtil.isPicture(filePath) ? 0 : 1);
        status = 0;
        this.filename = FileUtil.getFileNameWithoutExtension(filePath);
        this.ext = FileUtil.getFileExtension(filePath);
        this.isPic = FileUtil.isPicture(filePath);
    }

    /**
     * 新建外链
     * @param title 标题
     * @param url 地址
     */
    public AttachmentUploadInfo(String title,String url){
        // For a link, the URL takes the place of the file path and the superclass always gets 1.
        super(url,1);
        // A title of "Docs" becomes "Docs.url", while "Docs.url" is left as it is; a null title
        // throws here.
        if(!title.endsWith(".url")){
            title += ".url";
        }
        // Unlike the file constructor, status starts at 1 and the link is marked viewable,
        // downloadable and editable.
        status = 1;
        ext = "url";
        filename = title;
        originalFileName = title;
        originLinkUrl = url;
        viewUrl = url;//没有转短链
        isKnowledge = false;
        allowView = true;//全部都可以预览
        allowDown = true;//全部都可以下载
        allowEdit = true;
    }

    public String getPercent() {
        // percent is scaled by 100 and cut down to an int, not rounded. For example, 0.456 becomes
        // 45.6, then 45, giving "45%".
        return (int) (percent * 100) + "%";
    }

    public void setPercent(double percent) {
        // Progress only moves forward: with percent at 0.5, setPercent(0.3) changes nothing. Going
        // back to a lower value means writing the field directly.
        if (percent > this.percent) {
            this.percent = percent;
        }
    }

    //IPreviewModel接口实现
    @Override
    public
    @NonNull
    String getOriginUrl() {
        return originalFileFullPath;
    }

    @Override
    public
    @NonNull
    String getFileName() {
        // The preview name comes from originalFileName through FileUtil.getFileName, not from the
        // filename field.
        return FileUtil.getFileName(originalFileName);
    }

    @Override
    public long getFileSize() {
        // size is inherited from QiNiuUploadInfo.
        return size;
    }

    @Override
    public boolean allowDownload() {
        return allowDown;
    }

    @Override
    public boolean allowPreview() {
        return allowView;
    }

    @Override
    public boolean isKnowledge() {
        return isKnowledge;
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public String getFileId() {
        // "" unless the value was assigned or read from a Parcel.
        return fileID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data goes first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.percent);
        dest.writeByte(this.canceled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeString(this.filename);
        dest.writeString(this.ext);
        dest.writeByte(this.isPic ? (byte) 1 : (byte) 0);
        dest.writeString(this.originalFileName);
        dest.writeString(this.thumbnailFullPath);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.filePath);
        dest.writeString(this.originalFileFullPath);
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowView ? (byte) 1 : (byte) 0);
        dest.writeString(this.thumbnailName);
        dest.writeString(this.largeThumbnailName);
        dest.writeString(this.largeThumbnailPath);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fileType);
        dest.writeString(this.largeThumbnailFullPath);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.nodeId);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.viewUrl);
        dest.writeInt(this.nodeType);
        dest.writeDouble(this.duration);
        dest.writeString(this.localVideoThumbnail);
        dest.writeString(this.reEditFilePath);
        dest.writeByte(this.update ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileID);
        dest.writeByte(this.allowEdit ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<AttachmentUploadInfo> CREATOR = new Parcelable.Creator<AttachmentUploadInfo>() {
        @Override
        public AttachmentUploadInfo createFromParcel(Parcel source) {
            // Used by AttachmentUploadEvent to rebuild its lists, so it must stay in step with
            // writeToParcel.
            return new AttachmentUploadInfo(source);
        }

        @Override
        public AttachmentUploadInfo[] newArray(int size) {
            return new AttachmentUploadInfo[size];
        }
    };
}
