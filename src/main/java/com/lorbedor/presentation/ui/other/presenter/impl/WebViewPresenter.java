/*
 * Looks up knowledge nodes for a web page screen and tells the view what to open. Node lookups go
 * through KnowledgeViewData and link lookups go through TaskViewData. Every request is bound to
 * the presenter's destroy event and run through an RxUtil transformer with the view. getNodeDetail
 * routes by node type, getUserRootExist checks the node's visibility before opening it as a
 * folder, and getDetailByUrl closes the view on failure.
 */
package com.lorbedor.presentation.ui.other.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;
import com.lorbedor.presentation.ui.other.view.IWebView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.Toastor;

import rx.Subscriber;

public class WebViewPresenter<T extends IWebView> extends BasePresenter<T> implements IWebViewPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    private final TaskViewData mTaskViewData;

    public WebViewPresenter(KnowledgeViewData knowledgeViewData, TaskViewData taskViewData) {
        mKnowledgeViewData = knowledgeViewData;
        mTaskViewData = taskViewData;
    }

    @Override
    public void getNodeDetail(String nodeId) {
        // Runs without a progress dialog; on failure it shows the error message as a toast and
        // then reports no permission.
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(this.<Node>bindToDestroyEvent())
                .compose(RxUtil.<Node>common(mView))
                .subscribe(new Subscriber<Node>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.noPermission();
                    }

                    @Override
                    public void onNext(Node node) {
                        // A missing node or one with an empty node_id is treated as closed
                        // sharing, so a toast is shown and noPermission is called. Type 2 opens
                        // the node detail, type 1 calls the view's getUserRootExist with true, and
                        // any other type does nothing.
                        if (node != null && !TextUtils.isEmpty(node.node_id)) {
                            if (node.type == 2) {
                                mView.jumpToNodeDetail(node);
                            } else if (node.type == 1) {
                                mView.getUserRootExist(true, node);
                            }
                        } else {
                            Toastor.showToast(mView.context(), R.string.folder_closed_share);
                            mView.noPermission();
                        }
                    }
                });

    }

    @Override
    public void getUserRootExist(String nodeId) {
        // Fetches the same node detail as getNodeDetail but with a progress dialog. Only
        // visible_type 4 opens the folder; any other value shows the no-permission string, and
        // errors are left to SimpleSubscriber.
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {

                    @Override
                    public void onNext(Node node) {
                        if (node.visible_type == 4){
                            mView.openNodeFolder(node);
                        }else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }

    @Override
    public void getDetailByUrl(String linkUrl) {
        // Resolves a node from a link URL with a progress dialog. On error the toast is shown
        // before the view is finished, and a null node is ignored without closing the view.
        mTaskViewData.getDetailByUrl(linkUrl)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new Subscriber<Node>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.finishView();
                    }

                    @Override
                    public void onNext(Node node) {
                        if(node!=null){
                            mView.getDetailBuUrl(node);
                        }
                    }
                });
    }
}
