package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Common post tags matching a keyword.
 */
public interface ISelectPostTagPresenter extends IPresenter {

    void getCommonTag(String keyword);
}
