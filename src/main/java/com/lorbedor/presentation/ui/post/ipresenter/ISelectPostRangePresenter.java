package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * The groups and projects a post can be shared with.
 */
public interface ISelectPostRangePresenter extends IPresenter {

    void getSelectableRange();
}
