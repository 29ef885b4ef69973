/*
 * Presenter for transfers in progress. It works with any IBaseView through BasePresenter, keeps
 * the KnowledgeViewData from its constructor, and adds no methods of its own.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

public class LoadingPresenter<T extends IBaseView> extends BasePresenter<T> implements ILoadingPresenter {

    private final KnowledgeViewData mKnowledgeViewData;

    public LoadingPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }
}
