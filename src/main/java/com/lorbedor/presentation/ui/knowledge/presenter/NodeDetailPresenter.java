/*
 * Loads one node's detail from KnowledgeViewData and passes it to an INodeDetailView for display.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.INodeDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class NodeDetailPresenter<T extends INodeDetailView> extends BasePresenter<T> implements INodeDetailPresenter {
    private final KnowledgeViewData mKnowledgeViewData;

    public NodeDetailPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getNodeDetail(String nodeId) {
        // The stream is composed first with RxUtil.commonWithDialog(mView) and then with
        // bindToDestroyEvent from BasePresenter. Only onNext is overridden, so errors and
        // completion are left to SimpleSubscriber.
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Each Node emitted is handed to the view's renderNode.
                        mView.renderNode(node);
                    }
                });
    }
}
