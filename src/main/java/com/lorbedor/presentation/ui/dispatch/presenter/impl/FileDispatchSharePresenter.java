/*
 * Holds the file a share sheet was opened for and routes it onward; init must run first, because
 * every other method reads the preview, node and source screen it sets. For knowledge files it can
 * reload the node and open its link to everyone before sharing. share posts the file as a sticky
 * event, sends the view to the chosen target and closes it. openImage instead copies an image into
 * the app's external cache and hands its path to other apps.
 */
package com.lorbedor.presentation.ui.dispatch.presenter.impl;

import com.bumptech.glide.Glide;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchShareView;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import rx.Observable;

public class FileDispatchSharePresenter<T extends IFileDispatchShareView> extends BasePresenter<T> implements IFileDispatchSharePresenter {
    private final DispatchViewData mDispatchViewData;
    private final KnowledgeViewData mKnowledgeViewData;
    private PreviewModel mPreviewModel;
    private Node mNode;
    private Class mFromClass;

    public FileDispatchSharePresenter(DispatchViewData dispatchViewData, KnowledgeViewData knowledgeViewData) {
        mDispatchViewData = dispatchViewData;
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void init(PreviewModel previewModel, Node node, Class fromClass) {
        mPreviewModel = previewModel;
        // With no node passed, the preview's own node is used, which may still be null.
        mNode = node != null ? node : previewModel.getNode();
        mFromClass = fromClass;
    }

    @Override
    public boolean isFileFormKnowledge() {
        // A preview that reports itself as knowledge counts even while no node is known.
        return mNode != null || mPreviewModel.isKnowledge();
    }

    private String getNodeId() {
        // Prefers the node's id and falls back to the preview's id when no node was found.
        return mNode != null ? mNode.node_id : mPreviewModel.getNodeId();
    }

    @Override
    public void getNodeDetail() {
        mKnowledgeViewData.getNodeDetail(getNodeId())
                .compose(RxUtil.<Node>common(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Replacing the held node makes later needOpenSharedPermission and share
                        // calls use the fetched visibility.
                        mNode = node;
                        mView.updateNode(node);
                    }
                });
    }

    /**
     * A knowledge file whose link is closed (visible_type 1) must be opened before it is shared.
     */
    @Override
    public boolean needOpenSharedPermission() {
        // Needs a node to decide, so a knowledge file whose node is not yet known reports false.
        return isFileFormKnowledge() && mNode != null && mNode.visible_type == 1;
    }

    @Override
    public void updateNodeVisibleType() {
        // Requires mNode to be set. Opens the link with visibility 4 and keeps the node's copy
        // flag. The held node is not updated here, so the view is asked to refresh.
        mKnowledgeViewData.updateNodeShare(mNode.node_id, true, mNode.can_copy, 4)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.refreshView();
                    }
                });
    }

    @Override
    public void share(int type) {
        // The event is posted sticky before navigating, so the target screen, which registers only
        // after it starts, still receives it. Type 3 passes the node id to task selection.
        MDEventBus.getBus().postSticky(new EventFileDispatch(new FileDispatchEntity(mPreviewModel, mNode), type, mFromClass));
        switch (type) {
            case 1:
                mView.gotoSendMsgPage();
                break;
            case 2:
                mView.gotoSendPostPage();
                break;
            case 3:
                mView.gotoTaskSelectPage(getNodeId());
                break;
        }
        // Runs for every type; values outside 1 to 3 post the event and close without navigating.
        mView.finishView();
    }

    @Override
    public void openImage(final String url, final String name) {
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // get() blocks until Glide has the image in its cache and returns that local file.
                File cached = Glide.with(mView.context()).load(url).downloadOnly(-1, -1).get();
                // Copied under the given name, so the shared file carries that name rather than
                // Glide's cache file name.
                File target = new File(mView.context().getExternalCacheDir(), name);
                InputStream in = new FileInputStream(cached);
                try {
                    OutputStream out = new FileOutputStream(target);
                    try {
                        // Streams in 8 KB chunks; each write uses read, the count actually filled,
                        // so the last partial chunk is not padded.
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
                return target.getAbsolutePath();
            }
        })
                .compose(RxUtil.<String>commonWithDialog(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String path) {
                        // The copy's absolute path is shared, and the sheet closes only after the
                        // copy has succeeded.
                        AppOpenUtil.shareFileDirectly(mView.context(), path);
                        mView.finishView();
                    }
                });
    }
}
