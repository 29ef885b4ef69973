package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the post filter pages.
 */
public interface IPostFilterPresenter extends IPresenter {

    /**
     * The groups and companies that posts can be filtered by.
     */
    void getSelectableRange();
}
