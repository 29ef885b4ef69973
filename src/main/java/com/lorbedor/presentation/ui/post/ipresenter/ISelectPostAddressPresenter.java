package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the post place picker.
 */
public interface ISelectPostAddressPresenter extends IPresenter {
}
