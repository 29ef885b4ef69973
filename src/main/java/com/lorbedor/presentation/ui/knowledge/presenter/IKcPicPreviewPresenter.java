package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Preview of knowledge pictures.
 */
public interface IKcPicPreviewPresenter extends IPresenter {
}
