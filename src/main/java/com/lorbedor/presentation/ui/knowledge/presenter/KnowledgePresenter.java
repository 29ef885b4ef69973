/*
 * Presenter of the knowledge screen with only a no-argument constructor and no behaviour beyond
 * BasePresenter.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

public class KnowledgePresenter<T extends IBaseView> extends BasePresenter<T> implements IKnowledgePresenter {

    public KnowledgePresenter() {
    }
}
