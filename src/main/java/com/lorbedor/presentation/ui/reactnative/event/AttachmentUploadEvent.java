/*
 * Carries two lists of AttachmentUploadInfo, the ordinary upload files and the knowledge-file
 * uploads, as one Parcelable. writeToParcel and the Parcel constructor must handle the lists in
 * the same order, ordinary first.
 */
package com.lorbedor.presentation.ui.reactnative.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.List;

public class AttachmentUploadEvent implements Parcelable {

    public List<AttachmentUploadInfo> mUploadInfos; //上传文件信息集合
    public List<AttachmentUploadInfo> mUpLoadKcFiles; //上传知识文件信息集合

    /**
     * Leaves mUpLoadKcFiles null.
     */
    public AttachmentUploadEvent(List<AttachmentUploadInfo> uploadInfos) {
        mUploadInfos = uploadInfos;
    }

    public AttachmentUploadEvent(List<AttachmentUploadInfo> uploadInfos, List<AttachmentUploadInfo> upLoadKcFiles){
        mUploadInfos = uploadInfos;
        mUpLoadKcFiles = upLoadKcFiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as a length of -1, so a null list survives the round
        // trip as null rather than as an empty list.
        dest.writeTypedList(this.mUploadInfos);
        dest.writeTypedList(this.mUpLoadKcFiles);
    }

    protected AttachmentUploadEvent(Parcel in) {
        // Each element is rebuilt through AttachmentUploadInfo.CREATOR.
        this.mUploadInfos = in.createTypedArrayList(AttachmentUploadInfo.CREATOR);
        this.mUpLoadKcFiles = in.createTypedArrayList(AttachmentUploadInfo.CREATOR);
    }

    public static final Parcelable.Creator<AttachmentUploadEvent> CREATOR = new Parcelable.Creator<AttachmentUploadEvent>() {
        @Override
        public AttachmentUploadEvent createFromParcel(Parcel source) {
            return new AttachmentUploadEvent(source);
        }

        @Override
        public AttachmentUploadEvent[] newArray(int size) {
            return new AttachmentUploadEvent[size];
        }
    };
}
