/*
 * Keeps the attachment list for an upload screen and drives uploading, server submission and
 * deletion. mUploadInfos is the list shown to the view. mAddNewValues holds items added on this
 * screen, which need uploading and sending. mUploadCloneInfos holds the items passed to init.
 * doUpload starts the first waiting item in mAddNewValues, and each successful upload calls
 * doUpload again, so files go up one after another. Video items are compressed first and get a
 * cached local thumbnail. The submit methods turn the new items into JSON and store the returned
 * records in mCallBackRnData, which getUploadedAttachments reads back.
 */
package com.lorbedor.presentation.ui.reactnative.presenter.impl;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.google.gson.Gson;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.model.UpdateControlValueInfo;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;
import com.lorbedor.presentation.ui.reactnative.view.IAttachmentUploadView;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.lorbedor.presentation.util.audio.Compressor;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.video.VideoThumbnailCacheUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Status values follow the code: 0 waits for upload, 2 is in progress, 1 is done and 3 has failed.
 */
public class AttachmentUploadPresenter<T extends IAttachmentUploadView> extends BasePresenter<T> implements IAttachmentUploadPresenter {

    /**
     * The list the view renders; updateView passes it to the view as it stands.
     */
    private List<AttachmentUploadInfo> mUploadInfos = new ArrayList<>();
    /**
     * Items added on this screen; they are the only ones uploaded by doUpload and serialized by
     * the submit methods.
     */
    private List<AttachmentUploadInfo> mAddNewValues = new ArrayList<>();
    /**
     * Items given to init; in task mode they are merged with the server results in
     * getUploadedAttachments.
     */
    private List<AttachmentUploadInfo> mUploadCloneInfos = new ArrayList<>();
    /**
     * Knowledge-base references, sent as a separate JSON string on submit.
     */
    private List<PostDocFromKnowledge> mKcFileList = new ArrayList<>();
    /**
     * Records returned by the server on submit, turned back into upload infos by rn2Java.
     */
    private List<TaskpreviewImagesModel> mCallBackRnData = new ArrayList<>();

    private VideoThumbnailCacheUtil mVideoThumbnailCacheUtil;
    private Compressor mCompressor;
    private TaskViewData mTaskViewData;

    public AttachmentUploadPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void addAttachment(AttachmentUploadInfo uploadInfo) {
        // Inserting at index 0 puts the newest item first in both lists; the upload itself starts
        // only when doUpload is called.
        mUploadInfos.add(0, uploadInfo);
        mAddNewValues.add(0, uploadInfo);
        // The check walks the whole shown list, so items added earlier are checked again too.
        checkLocalVideoThumbnail();
    }

    @Override
    public void addAttachments(ArrayList<AttachmentUploadInfo> list) {
        // addAll at index 0 puts the batch ahead of existing items and keeps the batch's own
        // order.
        mUploadInfos.addAll(0, list);
        mAddNewValues.addAll(0, list);
        checkLocalVideoThumbnail();
    }

    private void checkLocalVideoThumbnail() {
        // Created lazily because it needs the view's context, which the constructor does not have.
        if (mVideoThumbnailCacheUtil == null) {
            mVideoThumbnailCacheUtil = VideoThumbnailCacheUtil.getInstance(mView.context());
        }
        for (final AttachmentUploadInfo info : mUploadInfos) {
            // Only local video files get a thumbnail; remote URLs and items without a path are
            // skipped.
            if (!FileUtil.isVideo(info.getFileName()) || TextUtils.isEmpty(info.filePath) || info.filePath.startsWith("http") || info.filePath.startsWith("https")) {
                continue;
            }
            final String filePath = info.filePath;
            // A non-empty path means the cache already holds a thumbnail for this video, so no
            // decoding is needed.
            String thumbnailFilePath = mVideoThumbnailCacheUtil.getVideoThumbnailPath(filePath);
            if (!TextUtils.isEmpty(thumbnailFilePath)) {
                L.d("获得图片缩略图: " + thumbnailFilePath);
                info.localVideoThumbnail = thumbnailFilePath;
                uploadLocalVideoThumbnail(filePath, thumbnailFilePath);
            }else{
                createVideoThumbnail(filePath);
            }
        }
    }

    private void createVideoThumbnail(final String filePath) {
        // The cache edit and thumbnail decoding run on an io thread; the upload list is updated
        // on the main thread.
        Observable.create(new Observable.OnSubscribe<DiskLruCache.Editor>() {
            @Override
            public void call(Subscriber<? super DiskLruCache.Editor> subscriber) {
                // saveKey can yield null, for example when no cache editor is available; the
                // filter below drops that case, so nothing is emitted.
                subscriber.onNext(mVideoThumbnailCacheUtil.saveKey(filePath));
            }
        }).filter(new Func1<DiskLruCache.Editor, Boolean>() {
            @Override
            public Boolean call(DiskLruCache.Editor editor) {
                if (editor != null)
                    return true;
                else
                    return false;
            }
        }).map(new Func1<DiskLruCache.Editor, String>() {
            @Override
            public String call(DiskLruCache.Editor editor) {
                try {
                    File file = editor.getFile(0);
                    // The decoded frame is written into the cache entry's first file, and the
                    // entry is committed only if the write succeeds.
                    Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(filePath, 2);
                    boolean writeSuccess = FileUtil.writeFile(thumbnail, file);
                    String path = "";
                    if (writeSuccess) {
                        editor.commit();
                        path = mVideoThumbnailCacheUtil.getVideoThumbnailPath(filePath);
                    } else {
                        // Aborting discards the half-written entry, so a later lookup finds no
                        // thumbnail and decoding is tried again.
                        editor.abort();
                    }
                    // Flushing writes the cache journal, so the commit or abort is kept.
                    mVideoThumbnailCacheUtil.flush();
                    // An empty string means the write failed and null means an exception was
                    // thrown; onNext ignores both.
                    return path;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                if (!TextUtils.isEmpty(s)) {
                    L.d("创建图片缩略图成功: " + s);
                    // Runs on the main thread, so it can update the shared lists without further
                    // locking.
                    uploadLocalVideoThumbnail(filePath, s);
                }
            }
        });
    }

    private void uploadLocalVideoThumbnail(String filePath, String thumbnailFilePath) {
        // Both lists are updated because they can hold different objects for the same file path;
        // only the first match in each list is changed.
        for (AttachmentUploadInfo info : mUploadCloneInfos) {
            if (!TextUtils.isEmpty(info.filePath) && info.filePath.equals(filePath)) {
                info.localVideoThumbnail = "file://" + thumbnailFilePath;
                break;
            }
        }
        for (AttachmentUploadInfo info : mUploadInfos) {
            if (!TextUtils.isEmpty(info.filePath) && info.filePath.equals(filePath)) {
                info.localVideoThumbnail = "file://" + thumbnailFilePath;
                break;
            }
        }
    }

    @Override
    public void init(ArrayList<AttachmentUploadInfo> uploadInfos) {
        // Initial items go into the shown list and the clone list but not into mAddNewValues, so
        // they are never uploaded or sent again on submit.
        mUploadInfos.addAll(uploadInfos);
        mUploadCloneInfos.addAll(uploadInfos);
        // The list is shown before the thumbnail check; thumbnails found later land on the items
        // but appear only after the next updateView.
        updateView();
        checkLocalVideoThumbnail();
    }

    @Override
    public void removeAttachment(final AttachmentUploadInfo uploadInfo) {
        // In task mode an item already on the server must be deleted there before it leaves the
        // local lists.
        if (mView.mIsTaskUpload()) {
            // Here the server test uses filePath; deleteSelected tests originalFileFullPath
            // instead.
            if (uploadInfo.filePath.startsWith("https://")) {
                mTaskViewData.removeTaskControlAttachment(mView.getTaskID(), mView.getControlId(), uploadInfo.key)
                        .compose(RxUtil.<Void>error(mView))
                        .compose(RxUtil.<Void>applyAsySchedulers())
                        .compose(this.<Void>bindToDestroyEvent())
                        .subscribe(new Subscriber<Void>() {
                            @Override
                            public void onCompleted() {
                                // Removal happens only once the server call completes; on error
                                // the item stays in all lists.
                                mUploadInfos.remove(uploadInfo);
                                mUploadCloneInfos.remove(uploadInfo);
                                mAddNewValues.remove(uploadInfo);
                                updateView();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Void aVoid) {
                            }
                        });
            } else {
                // A file not yet on the server is dropped from all three lists without a request.
                mUploadInfos.remove(uploadInfo);
                mUploadCloneInfos.remove(uploadInfo);
                mAddNewValues.remove(uploadInfo);
                updateView();
            }
        } else {
            mUploadInfos.remove(uploadInfo);
            mUploadCloneInfos.remove(uploadInfo);
            mAddNewValues.remove(uploadInfo);
            updateView();
        }
    }

    @Override
    public void updateControlValue() {
        // Nothing new was added, so the screen closes without a server call.
        if (mAddNewValues.size() == 0) mView.doExit();
        else {
            Gson gson = new Gson();
            // The cast works because mAddNewValues is created as an ArrayList; java2Rn leaves out
            // knowledge items, which travel in kcData.
            String rnModel = gson.toJson(java2Rn((ArrayList<AttachmentUploadInfo>) mAddNewValues));
            // kcData is null when no knowledge references were added.
            String kcData = getAttachmentFromKnowledgeString(mKcFileList);
            mTaskViewData.updateControlValue(mView.getTaskID(), mView.getControlId(), rnModel, kcData)
                    .compose(RxUtil.<List<TaskpreviewImagesModel>>error(mView))
                    .compose(RxUtil.<List<TaskpreviewImagesModel>>applyAsySchedulers())
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.<List<TaskpreviewImagesModel>>loadingDialog(mView))
                    .subscribe(new Subscriber<List<TaskpreviewImagesModel>>() {
                        @Override
                        public void onCompleted() {
                            // Exit comes on completion, after onNext has stored the returned
                            // records for getUploadedAttachments.
                            mView.doExit();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<TaskpreviewImagesModel> imagesModels) {
                            // The records pile up in mCallBackRnData, so a second successful
                            // submit adds its records after the first.
                            mCallBackRnData.addAll(imagesModels);
                        }
                    });
        }
    }

    /**
     * 上传任务附件
     */
    @Override
    public void updateTaskAttachments() {
        // Same flow as updateControlValue, but the request adds attachments to the task itself
        // instead of a control on it.
        if (mAddNewValues.size() == 0) mView.doExit();
        else {
            Gson gson = new Gson();
            String rnModel = gson.toJson(java2Rn((ArrayList<AttachmentUploadInfo>) mAddNewValues));
            String kcData = getAttachmentFromKnowledgeString(mKcFileList);
            mTaskViewData.addTaskAttachments(mView.getTaskID(), rnModel, kcData)
                    .compose(RxUtil.<List<TaskpreviewImagesModel>>error(mView))
                    .compose(RxUtil.<List<TaskpreviewImagesModel>>applyAsySchedulers())
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.<List<TaskpreviewImagesModel>>loadingDialog(mView))
                    .subscribe(new Subscriber<List<TaskpreviewImagesModel>>() {
                        @Override
                        public void onCompleted() {
                            mView.doExit();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<TaskpreviewImagesModel> imagesModels) {
                            mCallBackRnData.addAll(imagesModels);
                        }
                    });
        }
    }

    public String getAttachmentFromKnowledgeString(List<PostDocFromKnowledge> list) {
        // Returns null rather than "[]" for an empty list, so no knowledge data is sent.
        return list.size() > 0 ? new Gson().toJson(list) : null;
    }

    /**
     * Server records are marked uploaded (status 1, percent 1.0, result true), so they pass the
     * status filter in getUploadedAttachments.
     */
    public ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> list) {
        ArrayList<AttachmentUploadInfo> arrayList = new ArrayList<>();
        for (TaskpreviewImagesModel imagesModel : list) {
            AttachmentUploadInfo info = new AttachmentUploadInfo(imagesModel.file_name);
            info.status = 1;
            info.setPercent(1.0);
            info.result = true;
            info.server = imagesModel.original_file_full_path;
            info.originalFileFullPath = imagesModel.original_file_full_path;
            info.thumbnailFullPath = imagesModel.thumbnail_full_path;
            info.filePath = imagesModel.file_path;
            // filename holds the name without extension, while ext below holds the extension from
            // file_name.
            info.filename = FileUtil.getFileNameWithoutExtension(imagesModel.file_name);
            info.isDelete = imagesModel.is_delete;
            info.fileType = imagesModel.file_type;
            info.originalFileName = imagesModel.file_name;
            info.largeThumbnailFullPath = imagesModel.large_thumbnail_full_path;
            info.originLinkUrl = imagesModel.origin_link_url;
            info.shortLinkUrl = imagesModel.short_link_url;
            info.isKnowledge = imagesModel.is_knowledge;
            info.nodeId = imagesModel.node_id;
            info.key = imagesModel.file_id;
            info.size = imagesModel.file_size;
            // file_type 1 marks a picture, and the same value becomes uploadType.
            info.isPic = imagesModel.file_type == 1 ? true : false;
            info.uploadType = imagesModel.file_type;
            info.size = imagesModel.file_size;
            // This later assignment replaces the file_name value set above, so originalFileName
            // ends up as original_file_name.
            info.originalFileName = imagesModel.original_file_name;
            info.allowDown = imagesModel.allow_down;
            info.allowView = imagesModel.allow_view;
            info.ext = FileUtil.getFileExt(imagesModel.file_name);
            info.thumbnailName = imagesModel.thumbnail_name;
            info.largeThumbnailName = imagesModel.large_thumbnail_name;
            info.largeThumbnailPath = imagesModel.large_thumbnail_path;
            info.thumbnailPath = imagesModel.thumbnail_path;
            info.duration = imagesModel.duration;
            info.allowEdit = imagesModel.allow_edit;
            arrayList.add(info);
        }
        return arrayList;
    }

    /**
     * Builds the request records from uploaded items, skipping knowledge items.
     */
    public ArrayList<UpdateControlValueInfo> java2Rn(ArrayList<AttachmentUploadInfo> list) {
        ArrayList<UpdateControlValueInfo> mDataList = new ArrayList<>();
        for (AttachmentUploadInfo info : list) {
            if (!info.isKnowledge()) {
                UpdateControlValueInfo updateControlValueInfo = new UpdateControlValueInfo();
                updateControlValueInfo.allowDown = info.allowDownload();
                // ext is stored without a dot, from getFileExtension or getFileExt, so the dot is
                // added here.
                updateControlValueInfo.fileExt = "." + info.ext;
                // Link files send a display name and the link URL instead of storage fields; a
                // name "docs.url" becomes "docs".
                if (info.ext.endsWith("url")) {
                    updateControlValueInfo.originalFileName = info.originalFileName.replace(".url", "");
                    updateControlValueInfo.originLinkUrl = info.viewUrl;
                } else {
                    updateControlValueInfo.fileSize = info.size;
                    updateControlValueInfo.serverName = info.server;
                    updateControlValueInfo.fileName = FileUtil.getFileNameWithoutExtension(info.key);
                    updateControlValueInfo.originalFileName = info.filename;
                    // The storage key supplies the folder: "a/b/c.jpg" splits into a, b and c.jpg;
                    // blanking the last part and joining gives "a/b/", sent as "/a/b/". A key with
                    // no slash gives "/".
                    String[] s = info.key.split("/");
                    s[s.length - 1] = "";
                    updateControlValueInfo.filePath = "/" + TextUtils.join("/", s);
                }
                mDataList.add(updateControlValueInfo);
            }
        }
        return mDataList;
    }

    @Override
    public void reUploadAttachment(AttachmentUploadInfo uploadInfo) {
        // Resetting to 0 makes the item eligible again, but doUpload starts the first waiting item
        // in mAddNewValues, which may be a different one.
        uploadInfo.status = 0;
        doUpload();
    }

    @Override
    public List<AttachmentUploadInfo> getUploadImages() {
        // Keeps pictures and videos, which are the items with visual previews.
        return RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo info) {
                if (info.isPic)
                    return true;
                else if (FileUtil.isVideo(info.getFileName())) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel uploadInfo2File(AttachmentUploadInfo mInfo) {
        com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel mFile = new com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel();
        // Knowledge items and ordinary files use their storage key and full path; link files use
        // fileID and the link URL.
        mFile.file_id = (mInfo.isKnowledge() || !FileUtil.isLinkFile(mInfo.originalFileName)) ? mInfo.key : mInfo.fileID;
        mFile.file_name = mInfo.filename;
        mFile.file_type = mInfo.uploadType;
        mFile.file_size = mInfo.size;
        mFile.original_file_full_path = (mInfo.isKnowledge() || !FileUtil.isLinkFile(mInfo.originalFileName)) ? mInfo.originalFileFullPath : mInfo.originLinkUrl;
        mFile.original_file_name = mInfo.originalFileName;
        mFile.allow_down = mInfo.allowDown;
        mFile.allow_view = mInfo.allowView;
        mFile.is_knowledge = mInfo.isKnowledge();
        mFile.allow_edit = mInfo.allowEdit;
        mFile.origin_link_url = mInfo.originLinkUrl;
        return mFile;
    }

    @Override
    public boolean isUploading() {
        // Any item not in status 1, including failed ones, counts as still uploading; an empty
        // list gives false.
        boolean result = false;
        for (AttachmentUploadInfo info : mUploadInfos) {
            if (info.status != 1) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public List<AttachmentUploadInfo> getUploadedAttachments() {
        // In task mode the result is built from server records and the initial items; local-only
        // items in mUploadInfos are not included.
        if (mView.mIsTaskUpload()) {

            List<AttachmentUploadInfo> totalUpInfos = rn2Java(mCallBackRnData);
            totalUpInfos.addAll(mUploadCloneInfos);

            for (AttachmentUploadInfo info : totalUpInfos) {
                // Items with no local video thumbnail fall back to the server thumbnail path; this
                // changes the objects in place.
                if (TextUtils.isEmpty(info.localVideoThumbnail)) {
                    info.localVideoThumbnail = info.thumbnailPath;
                }
            }

            return RxUtil.filter(totalUpInfos, new Func1<AttachmentUploadInfo, Boolean>() {
                @Override
                public Boolean call(AttachmentUploadInfo info) {
                    // Server records always pass, since rn2Java sets status 1; initial items pass
                    // only if their status is 1.
                    return info.status == 1;
                }
            });
        }
        for (AttachmentUploadInfo info : mUploadInfos) {
            if (TextUtils.isEmpty(info.localVideoThumbnail)) {
                info.localVideoThumbnail = info.thumbnailPath;
            }
        }

        return RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo info) {
                // Outside task mode knowledge items are left out here and returned by
                // getUpLoadKcFiles.
                return info.status == 1 && !info.isKnowledge();
            }
        });
    }

    @Override
    public List<AttachmentUploadInfo> getUpLoadKcFiles() {
        // In task mode knowledge items go to the server with the submit request, so none are
        // returned here.
        if (mView.mIsTaskUpload()) {
            return new ArrayList<>();
        }
        return RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo info) {
                return info.status == 1 && info.isKnowledge();
            }
        });
    }

    @Override
    public void doUpload() {
        // The lock on mAddNewValues keeps two callers from picking the same waiting item at once.
        synchronized (mAddNewValues) {
            for (AttachmentUploadInfo info : mAddNewValues) {
                if (info.status == 0) {
                    doSingleUpload(info);
                    // At most one upload starts per call; the next one starts from doUpLoadTask's
                    // onCompleted, and a failed upload does not start the next.
                    break;
                }
            }
        }
    }

    private void doSingleUpload(final AttachmentUploadInfo info) {
        // Marked in progress before compression so a doUpload call during compression skips this
        // item.
        info.status = 2;

        // Compression uses whatever compressor setComprosser stored.
        if (FileUtil.isVideo(info.filePath)) {
            //压缩视频
            CompressUtils.compressPostVideo(info.filePath, mCompressor, mView.context())
                    .compose(RxUtil.<String>common(mView))
                    .compose(this.<String>bindToDestroyEvent())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            //无法压缩则上传原文件
                            doUpLoadTask(info);
                        }

                        @Override
                        public void onNext(String compressedPath) {
                            // All path fields point to the compressed file; the cast line also
                            // sets the filePath declared on QiNiuUploadInfo, since Java resolves
                            // field access by static type.
                            info.filePath = compressedPath;
                            info.originalFileFullPath = compressedPath;
                            info.thumbnailPath = compressedPath;
                            info.thumbnailFullPath = compressedPath;
                            ((QiNiuUploadInfo) info).filePath = compressedPath;
                            info.originalFileName = FileUtil.getFileName(info.filePath);
                            doUpLoadTask(info);
                        }
                    });
        } else
            doUpLoadTask(info);
    }

    @Override
    public void setComprosser(Compressor compressor) {
        mCompressor = compressor;
    }

    private void doUpLoadTask(final AttachmentUploadInfo info) {
        // The uploader polls isCancelled, so setting info.canceled stops the transfer.
        util().qiNiuUploadManage().upload(info, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return info.canceled;
            }
        }).compose(this.<QiNiuUploadResult>bindToDestroyEvent())
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .compose(RxUtil.<QiNiuUploadResult>error(mView))
                .compose(RxUtil.<QiNiuUploadResult>loadingView(mView))
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onNext(QiNiuUploadResult result) {
                        // Each progress event updates the percent and redraws the whole list.
                        info.setPercent(result.percent);
                        L.d(String.format("Attachment: %s => %f", info.filename, info.percent));
                        updateView();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Completion alone does not mean success: info.result decides between done
                        // (1) and failed (3).
                        if (info.result)
                            info.status = 1;
                        else
                            info.status = 3;
                        // The extension is taken from the storage key, so it matches the stored
                        // file.
                        info.ext = FileUtil.getFileExtension(info.key);
                        L.d(String.format("Attachment: %s => success = %s", info.filename, String.valueOf(info.result)));
                        updateView();
                        // Chains to the next waiting item; a failed item stays at status 3 and is
                        // not picked again.
                        doUpload();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error does not call doUpload, so any remaining items wait until the
                        // next call.
                        info.status = 3;
                        updateView();
                    }
                });
    }

    @Override
    public void updateView() {
        // The view gets the live list, not a copy.
        mView.updateView(mUploadInfos);
    }

    @Override
    public void addKcListFile(PostDocFromKnowledge list) {
        // Appends one reference, while addKcListFiles puts a batch at the front.
        mKcFileList.add(list);
    }

    @Override
    public void addKcListFiles(ArrayList<PostDocFromKnowledge> list) {
        mKcFileList.addAll(0, list);
    }

    @Override
    public List<AttachmentUploadInfo> getData() {
        // Returns the live list, so callers' changes affect the presenter's state.
        return mUploadInfos;
    }

    @Override
    public void clearSelected() {
        for (AttachmentUploadInfo info : mUploadInfos) {
            info.isSelected = false;
        }
    }

    @Override
    public int getSelectedNum() {
        int selectedNum = 0;
        for (AttachmentUploadInfo attachmentUploadInfo : mUploadInfos) {
            if (attachmentUploadInfo.isSelected) {
                selectedNum++;
            }
        }
        return selectedNum;
    }

    @Override
    public void deleteSelected() {
        // The selection is copied first so removing items from mUploadInfos does not disturb this
        // loop.
        final ArrayList<AttachmentUploadInfo> data = getSelectedInfos();
        for (int i = 0; i < data.size(); i++) {
            AttachmentUploadInfo info = data.get(i);
            if (mView.mIsTaskUpload()) {
                // In task mode, server files are not removed here unless they are knowledge items
                // with an empty key. The others leave the list through removeSelected once the
                // server confirms. Knowledge references are matched by nodeId. A link added on this
                // screen has no file path and is not on the server yet, so it goes at once.
                if (info.originalFileFullPath == null) {
                    mUploadInfos.remove(info);
                    mUploadCloneInfos.remove(info);
                    mAddNewValues.remove(info);
                    updateView();
                } else if (info.originalFileFullPath.startsWith("https://")) {
                    if (info.isKnowledge()) {
                        if (TextUtils.isEmpty(info.key)) {
                            mUploadInfos.remove(info);
                            mUploadCloneInfos.remove(info);
                            mAddNewValues.remove(info);
                        }
                        // Stepping j back after each removal keeps the next entry from being
                        // skipped; every reference with the same nodeId is removed.
                        for (int j = 0; j < mKcFileList.size(); j++) {
                            PostDocFromKnowledge item = mKcFileList.get(j);
                            if (info.nodeId.equals(item.mRefId)) {
                                mKcFileList.remove(item);
                                j--;
                            }
                        }
                        updateView();
                    }


                } else if (info.fileType != 4 && !info.ext.equals("url") && !info.ext.equals(".url") && !info.ext.equals("html") && !info.ext.equals("htm") && !info.isKnowledge()) {
                    // A file that is not a link type, not a knowledge item and not on the server
                    // is removed locally.
                    mUploadInfos.remove(info);
                    mUploadCloneInfos.remove(info);
                    mAddNewValues.remove(info);
                    updateView();
                }
            } else {
                // Outside task mode every selected item is removed locally, and the view is
                // redrawn once after the last one.
                mUploadInfos.remove(info);
                mUploadCloneInfos.remove(info);
                mAddNewValues.remove(info);
                if (i == data.size() - 1) {
                    updateView();
                }
            }
        }

        // Keys come from items still selected in mUploadInfos; outside task mode all were removed
        // above, so the string is empty and no request is sent.
        final String keys = getSelectKeys();
        if (keys.length() > 0) {
            // The flag chooses between removing from a task control and removing a task
            // attachment; both finish in removeSelected.
            if (!mView.mIsTaskAttachment()) {
                mTaskViewData.removeTaskControlAttachment(mView.getTaskID(), mView.getControlId(), keys)
                        .compose(RxUtil.<Void>error(mView))
                        .compose(RxUtil.<Void>applyAsySchedulers())
                        .compose(this.<Void>bindToDestroyEvent())
                        .subscribe(new Subscriber<Void>() {
                            @Override
                            public void onCompleted() {
                                removeSelected(keys);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Void aVoid) {
                            }
                        });
            } else {
                mTaskViewData.removeTaskAttachment(mView.getTaskID(), keys)
                        .compose(RxUtil.<Boolean>error(mView))
                        .compose(RxUtil.<Boolean>applyAsySchedulers())
                        .compose(this.<Boolean>bindToDestroyEvent())
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {
                                removeSelected(keys);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                            }
                        });
            }
        }
    }

    private void removeSelected(String keys){
        // keys is a comma-joined list such as "k1,k2"; each item whose key equals one part is
        // removed.
        String[] mKeys = keys.split(",");
        for (int i=0;i<mUploadInfos.size();i++){
            for (int j=0;j<mKeys.length;j++){
                if (mKeys[j].equals(mUploadInfos.get(i).key)){
                    mUploadInfos.remove(mUploadInfos.get(i));
                    // Stepping i back after removal keeps the shifted next item from being
                    // skipped; the break stops matching further keys for the removed item.
                    i--;
                    break;
                }
            }
        }
        // mAddNewValues is not touched here; only the shown and clone lists are pruned.
        for (int i=0;i<mUploadCloneInfos.size();i++){
            for (int j=0;j<mKeys.length;j++){
                if (mKeys[j].equals(mUploadCloneInfos.get(i).key)){
                    mUploadCloneInfos.remove(mUploadCloneInfos.get(i));
                    i--;
                    break;
                }
            }
        }
        updateView();
    }

    private ArrayList<AttachmentUploadInfo> getSelectedInfos() {
        ArrayList<AttachmentUploadInfo> selectDatas = new ArrayList<>();
        for (AttachmentUploadInfo attachmentUploadInfo : mUploadInfos) {
            if (attachmentUploadInfo.isSelected) {
                selectDatas.add(attachmentUploadInfo);
            }
        }
        return selectDatas;
    }

    private String getSelectKeys() {
        StringBuilder sb = new StringBuilder("");
        ArrayList<AttachmentUploadInfo> selectDatas = getSelectedInfos();
        for (AttachmentUploadInfo attachmentUploadInfo : selectDatas) {
            // Server files and link-type items send their key for server deletion; other selected
            // items are not included.
            if (attachmentUploadInfo.originalFileFullPath.startsWith("https://")) {
                sb.append(attachmentUploadInfo.key).append(",");
            } else if (attachmentUploadInfo.fileType == 4 || attachmentUploadInfo.ext.equals("url") || attachmentUploadInfo.ext.equals(".url") || attachmentUploadInfo.ext.equals("html") || attachmentUploadInfo.ext.equals("htm")) {
                sb.append(attachmentUploadInfo.key).append(",");
            }
        }
        // Drops the trailing comma, so "k1,k2," becomes "k1,k2"; with no keys the result is empty.
        if (sb.toString().length() > 0)
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
}
