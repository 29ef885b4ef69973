/*
 * Declares the presenter contract for a list of attachment upload entries. It covers seeding the
 * list with init, adding, removing and re-uploading single entries, deleting a selection, starting
 * the upload with doUpload and reading lists of entries back. It extends IPresenter, takes a
 * Compressor through setComprosser and accepts items from the knowledge list as
 * PostDocFromKnowledge values. The interface holds no state and fixes no call order; those rules
 * belong to its implementations.
 */
package com.lorbedor.presentation.ui.reactnative.presenter;

import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.audio.Compressor;

import java.util.ArrayList;
import java.util.List;

public interface IAttachmentUploadPresenter extends IPresenter {
    void init(ArrayList<AttachmentUploadInfo> paths);

    void reUploadAttachment(AttachmentUploadInfo uploadInfo);

    void removeAttachment(AttachmentUploadInfo uploadInfo);

    void clearSelected();

    void deleteSelected();

    int getSelectedNum();

    void addAttachment(AttachmentUploadInfo uploadInfo);

    void addAttachments(ArrayList<AttachmentUploadInfo> paths);

    void doUpload();

    void updateView();

    boolean isUploading();

    void setComprosser(Compressor compressor);

    List<AttachmentUploadInfo> getUploadedAttachments();

    void updateTaskAttachments();

    List<AttachmentUploadInfo> getUploadImages();

    List<AttachmentUploadInfo> getData();

    void updateControlValue();

    TaskpreviewImagesModel uploadInfo2File(AttachmentUploadInfo uploadInfo);

    void addKcListFiles(ArrayList<PostDocFromKnowledge> list);

    void addKcListFile(PostDocFromKnowledge data);

    List<AttachmentUploadInfo> getUpLoadKcFiles();
}
