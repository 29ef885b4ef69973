/*
 * Sends a new link visibility for a knowledge node to the server and, on success, tells the view
 * which value was applied. The request runs with a dialog and is bound to the presenter's destroy
 * event.
 */
package com.lorbedor.presentation.ui.dispatch.presenter.impl;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchAuthorityEditView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class FileDispatchAuthorityEditPresenter<T extends IFileDispatchAuthorityEditView> extends BasePresenter<T> implements IFileDispatchAuthorityEditPresenter {
    private final KnowledgeViewData mKnowledgeViewData;

    public FileDispatchAuthorityEditPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void updateVisibleType(Node node, final int visibleType) {
        // Sharing is switched off only for visibility 1 and on for any other value, and the node's
        // copy flag is sent unchanged; for example, visibility 2 sends (node_id, true, can_copy,
        // 2).
        mKnowledgeViewData.updateNodeShare(node.node_id, visibleType != 1, node.can_copy, visibleType)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Reports the requested value, not one read back from the server.
                        mView.onVisibleTypeUpdated(visibleType);
                    }
                });
    }
}
