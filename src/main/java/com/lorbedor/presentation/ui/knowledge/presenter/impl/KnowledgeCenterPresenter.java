/*
 * Presenter with no fields or methods of its own; it only ties a view type to BasePresenter under
 * IKnowledgeCenterPresenter.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeCenterPresenter;

public class KnowledgeCenterPresenter<T extends IBaseView> extends BasePresenter<T> implements IKnowledgeCenterPresenter {

    public KnowledgeCenterPresenter() {
    }
}
