/*
 * Handles saving and editing a link file. detectTitle fetches a page title for a typed address and
 * passes it to the view, saveLinkFile creates a link node under a chosen folder, and
 * updateLinkFile sends only the parts that changed. Link names are stored as the title plus
 * ".url". Starting a new detectTitle cancels one still running, so only the latest address's title
 * reaches the view.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.event.LinkSavedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISaveLinkView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import rx.Subscription;

public class SaveLinkPresenter<T extends ISaveLinkView> extends BasePresenter<T> implements ISaveLinkPresenter {
    @SuppressWarnings("FieldCanBeLocal")
    private KnowledgeViewData mKnowledgeViewData;
    private Subscription mDetectSubscription;

    public SaveLinkPresenter(KnowledgeViewData mKnowledgeViewData) {
        this.mKnowledgeViewData = mKnowledgeViewData;
    }

    @Override
    public void detectTitle(String url) {
        if (mDetectSubscription != null && !mDetectSubscription.isUnsubscribed()) {
            mDetectSubscription.unsubscribe();
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        L.d("get title from " + url);
        mDetectSubscription = mKnowledgeViewData.getHTMLTitle(url)
                .compose(RxUtil.<String>applyAsySchedulers())
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>(){
                    @Override
                    public void onNext(String title) {
                        mView.updateTitle(title);
                    }
                });
    }

    /**
     * Chooses parentId and rootId by the same share-flag and own-files rules as
     * NodeListPresenter.createFolder, then stores the title with ".url" appended.
     */
    @Override
    public void saveLinkFile(String title, String url, Node node) {
        String parentId;
        String rootId;
        if (TextUtils.equals("share_folder_id_flag", node.root_id)) {
            parentId = node.node_id;
            rootId = node.node_id;
        } else if (TextUtils.equals("file_node_mine_id", node.node_id)) {
            parentId = null;
            rootId = null;
        } else {
            parentId = node.node_id;
            rootId = node.root_id;
        }
        mKnowledgeViewData.addLinkFile(title + ".url", url, parentId, rootId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>(){
                    @Override
                    public void onNext(Node node) {
                        mView.saveLinkFileSuccess(node);
                    }
                });
    }

    @Override
    public void updateLinkFile(String title, String url, Node linkNode) {
        // The comparison adds ".url" to the title because stored names carry that suffix. For
        // example, title "Docs" on a node named "Docs.url" with a new url sends null for the name
        // and the url only. If both parts match, nothing is sent and the view closes at once.
        if (TextUtils.equals(title + ".url", linkNode.node_name)) {
            title = null;
        }
        if (TextUtils.equals(url, linkNode.origin_link_url)) {
            url = null;
        }

        if (title == null && url == null) {
            mView.finishView();
            return;
        }

        // A null title or url leaves that part unchanged
        mKnowledgeViewData.updateLinkFile(linkNode.node_id, title == null ? null : title + ".url", url)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>(){
                    @Override
                    public void onNext(Void aVoid) {
                        util().toastor().showToast(R.string.modify_success);
                        // Posts a LinkSavedEvent carrying null to the app event bus for any
                        // subscriber before the view closes.
                        MDEventBus.getBus().post(new LinkSavedEvent(null));
                        mView.finishView();
                    }
                });
    }
}
