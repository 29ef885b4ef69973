package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the all-posts screen.
 */
public interface IAllPostPresenter extends IPresenter {
}
