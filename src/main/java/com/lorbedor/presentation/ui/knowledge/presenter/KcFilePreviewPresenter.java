/*
 * Preview presenter for a knowledge file. It works with any IBaseView through BasePresenter, keeps
 * the KnowledgeViewData passed to its constructor, and adds no methods of its own.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

public class KcFilePreviewPresenter<T extends IBaseView> extends BasePresenter<T> implements IKcFilePreviewPresenter {

    private final KnowledgeViewData mKnowledgeViewData;

    public KcFilePreviewPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }
}
