package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Choice of the groups and projects a post is shared with.
 */
public interface ISelectPostRangeView extends IBaseView {

    void renderRange(PostSelectableRangeVM range);
}
