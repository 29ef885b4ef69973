package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the knowledge centre screen.
 */
public interface IKnowledgePresenter extends IPresenter {
}
