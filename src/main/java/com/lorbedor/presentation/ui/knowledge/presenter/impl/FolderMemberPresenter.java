/*
 * Fetches the detail of one share root by its id and hands the whole RootDetail to the view, which
 * renders the member list from it. No state is kept in the presenter.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IFolderMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class FolderMemberPresenter<T extends IFolderMemberView> extends BasePresenter<T> implements IFolderMemberPresenter {
    private final KnowledgeViewData mKnowledgeViewData;

    public FolderMemberPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getMembers(String rootId) {
        // The member list comes from the full root detail; there is no separate member call.
        mKnowledgeViewData.getRootDetail(rootId)
                .compose(RxUtil.<RootDetail>commonWithDialog(mView))
                .compose(this.<RootDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RootDetail>() {
                    @Override
                    public void onNext(RootDetail rootDetail) {
                        // Everything needed for display is passed on; nothing is filtered or kept
                        // here.
                        mView.renderMembers(rootDetail);
                    }
                });
    }
}
