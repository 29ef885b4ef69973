/*
 * Presenter behind the file preview screen. It turns view requests into RxJava pipelines whose
 * results go back to mView. Sharing chooses among an already loaded node, a node fetched by id, or
 * a plain share. Download records are looked up and saved through PreviewViewData. Downloads
 * stream through FileDownloader into the download directory with progress, and saving to the
 * knowledge centre goes through KcSaver. Every pipeline except saveDownloadRecord is composed with
 * bindToDestroyEvent.
 */
package com.lorbedor.presentation.ui.preview.presenter.impl;

import com.dalteza.utils.FileUtil;
import com.lorbedor.R;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.view.IFilePreviewView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.io.File;
import java.io.IOException;

public class FilePreviewPresenter<T extends IFilePreviewView> extends BasePresenter<T> implements IFilePreviewPresenter {
    private final KnowledgeViewData mKnowledgeViewData;
    private final PreviewViewData mPreviewViewData;

    public FilePreviewPresenter(KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData) {
        mKnowledgeViewData = knowledgeViewData;
        mPreviewViewData = previewViewData;
    }

    @Override
    public void shareFile(PreviewFile previewFile) {
        // Three cases apply. A node that is already present is shared directly. A knowledge file
        // with an id first fetches its node detail. Anything else, including a knowledge file
        // without an id, uses the plain share.
        if (previewFile.getNode() != null) {
            mView.openKnowledgeFileShareView(previewFile.getNode());
        } else if (previewFile.isKnowledge() && previewFile.getNodeId() != null) {
            mKnowledgeViewData.getNodeDetail(previewFile.getNodeId())
                    .compose(RxUtil.<Node>commonWithDialog(mView))
                    .compose(this.<Node>bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<Node>() {
                        @Override
                        public void onNext(Node node) {
                            mView.openKnowledgeFileShareView(node);
                        }
                    });
        } else {
            mView.openNormalFileShareView();
        }
    }

    @Override
    public void checkDownloadRecord(String hash) {
        mPreviewViewData.getDownloadRecord(hash)
                .compose(RxUtil.<DownloadRecord>applyAsySchedulers())
                .compose(this.<DownloadRecord>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DownloadRecord>() {
                    @Override
                    public void onNext(DownloadRecord record) {
                        // A record counts only if its path still points to an existing regular
                        // file, so a download deleted since then is reported as not found.
                        if (record != null && record.mFilePath != null && new File(record.mFilePath).isFile()) {
                            mView.gotDownloadRecord(record);
                        } else {
                            mView.notFindDownload();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup is treated the same as a missing record.
                        mView.notFindDownload();
                    }
                });
    }

    @Override
    public void downloadFile(String url, String name, long size) {
        // Declared final so the anonymous subscriber can report its path in onCompleted.
        final File target;
        try {
            // name is used as it is for the file name. If the download directory cannot be
            // obtained, the failure is reported and no download starts.
            target = new File(FileUtil.getDownloadDir(), name);
        } catch (IOException e) {
            mView.downloadFailed();
            return;
        }
        FileDownloader.download(url, target, size)
                .compose(RxUtil.<Integer>applyAsySchedulers())
                .compose(this.<Integer>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer progress) {
                        // Receives percent values from 0 to 100, and only when they change.
                        mView.updateDownloadProgress(progress);
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after the file has been fully written and the final 100 has been
                        // emitted.
                        mView.downloadComplete(target.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // FileDownloader has already deleted the partial file before this point.
                        mView.downloadFailed();
                    }
                });
    }

    @Override
    public void saveDownloadRecord(String hash, String filePath) {
        // The result is ignored, and this pipeline is not composed with bindToDestroyEvent.
        mPreviewViewData.saveDownloadRecord(hash, filePath)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Boolean>());
    }

    @Override
    public void saveFileToKC(String name, String url, long size, Node folder) {
        // KcSaver receives the view-data together with the file's name, url, size and target
        // folder.
        KcSaver.save(mKnowledgeViewData, name, url, size, folder)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only success is handled here; the pipeline adds no error handling of its
                        // own.
                        mView.showMsg(R.string.save_success);
                    }
                });
    }
}
