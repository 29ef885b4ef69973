/*
 * Drives the image preview screen by choosing how to share an image, downloading images to open or
 * keep, finding earlier downloads, and saving images to a knowledge folder. Each action is an Rx
 * stream built from the two view-data objects, with results sent to mView from BasePresenter.
 * Every stream except the download-record save is bound to the destroy event.
 */
package com.lorbedor.presentation.ui.preview.presenter.impl;

import com.dalteza.utils.FileUtil;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;
import com.lorbedor.presentation.ui.preview.view.IImagePreviewView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ImagePreviewPresenter<T extends IImagePreviewView> extends BasePresenter<T> implements IImagePreviewPresenter {
    /**
     * Fetches node details for sharing and, through KcSaver, adds nodes when saving.
     */
    private final KnowledgeViewData mKnowledgeViewData;
    /**
     * Stores and reads download records that map a url to a local path.
     */
    private final PreviewViewData mPreviewViewData;

    public ImagePreviewPresenter(KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData) {
        mKnowledgeViewData = knowledgeViewData;
        mPreviewViewData = previewViewData;
    }

    @Override
    public void shareImage(PreviewImage image) {
        // The cases are checked in order. An attached node is shared at once. A knowledge image
        // with only an id first fetches its node behind a dialog. Anything else gets the plain
        // share view. If the fetch emits no node, no share view opens.
        if (image.getNode() != null) {
            mView.openKnowledgeImageShareView(image.getNode());
        } else if (image.isKnowledge() && image.getNodeId() != null) {
            mKnowledgeViewData.getNodeDetail(image.getNodeId())
                    .compose(RxUtil.<Node>commonWithDialog(mView))
                    .compose(this.<Node>bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<Node>() {
                        @Override
                        public void onNext(Node node) {
                            mView.openKnowledgeImageShareView(node);
                        }
                    });
        } else {
            mView.openNormalImageShareView();
        }
    }

    @Override
    public void openImage(String url, String name) {
        // Only onCompleted acts, handing the finished file to shareFileDirectly. A failed download
        // therefore opens nothing.
        final File target = new File(mView.context().getExternalCacheDir(), name);
        download(url, target, new SimpleSubscriber<Integer>() {
            @Override
            public void onCompleted() {
                AppOpenUtil.shareFileDirectly(mView.context(), target.getAbsolutePath());
            }
        });
    }

    @Override
    public void saveImageToLocal(final String url, String name) {
        final File target;
        // If the download dir can't be had, the error is shown and no download starts.
        try {
            target = new File(FileUtil.getDownloadDir(), name);
        } catch (IOException e) {
            mView.showError(e);
            return;
        }
        download(url, target, new SimpleSubscriber<Integer>() {
            @Override
            public void onCompleted() {
                // The record save runs on its own stream with an empty subscriber, and the message
                // does not wait for it.
                mPreviewViewData.saveDownloadRecord(url, target.getAbsolutePath())
                        .compose(RxUtil.<Boolean>applyAsySchedulers())
                        .subscribe(new SimpleSubscriber<Boolean>());
                mView.showMsg(mView.context().getString(R.string.file_had_download_to_, target.getAbsolutePath()));
            }
        });
    }

    /**
     * Shared by openImage and saveImageToLocal. It downloads url into target behind a dialog and
     * passes every event to the caller's subscriber.
     */
    private void download(String url, File target, SimpleSubscriber<Integer> subscriber) {
        FileDownloader.download(url, target, 0)
                .compose(RxUtil.<Integer>commonWithDialog(mView))
                .compose(this.<Integer>bindToDestroyEvent())
                .subscribe(subscriber);
    }

    @Override
    public void checkDownloadRecord(String url, final int position) {
        mPreviewViewData.getDownloadRecord(url)
                .compose(RxUtil.<DownloadRecord>applyAsySchedulers())
                .compose(this.<DownloadRecord>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DownloadRecord>() {
                    @Override
                    public void onNext(DownloadRecord record) {
                        // A record counts only if its path still names a regular file, so a
                        // deleted download reads as no record. Otherwise the view hears nothing
                        // for that position.
                        if (record != null && record.mFilePath != null && new File(record.mFilePath).isFile()) {
                            mView.gotDownloadRecord(record.mFilePath, position);
                        }
                    }
                });
    }

    @Override
    public void checkDownloadRecord(List<PreviewImage> images) {
        // Runs one lookup per origin url, tagged with its index. For example, three images give
        // positions 0, 1 and 2, and an empty list starts none.
        for (int i = 0; i < images.size(); i++) {
            checkDownloadRecord(images.get(i).getOrigin(), i);
        }
    }

    @Override
    public void saveImageToKC(String name, String url, long size, Node folder) {
        // The success message appears once per node the stream emits.
        KcSaver.save(mKnowledgeViewData, name, url, size, folder)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        mView.showMsg(R.string.save_success);
                    }
                });
    }
}
