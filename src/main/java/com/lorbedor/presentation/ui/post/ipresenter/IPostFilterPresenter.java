package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the post filter pages.
 */
public interface IPostFilterPresenter extends IPresenter {
}
