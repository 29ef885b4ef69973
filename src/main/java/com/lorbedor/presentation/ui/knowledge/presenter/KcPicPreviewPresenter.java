/*
 * Preview presenter for knowledge pictures. It works with any IBaseView through BasePresenter,
 * keeps the KnowledgeViewData passed to its constructor, and adds no methods of its own.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

public class KcPicPreviewPresenter<T extends IBaseView> extends BasePresenter<T> implements IKcPicPreviewPresenter {

    private final KnowledgeViewData mKnowledgeViewData;

    public KcPicPreviewPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }
}
