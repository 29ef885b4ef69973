package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Transfers in progress.
 */
public interface ILoadingPresenter extends IPresenter {
}
