package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Preview of a knowledge file.
 */
public interface IKcFilePreviewPresenter extends IPresenter {
}
