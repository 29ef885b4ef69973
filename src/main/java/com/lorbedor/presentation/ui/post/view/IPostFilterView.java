package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.post.event.FilterChangeEvent;
import com.lorbedor.presentation.ui.post.event.FilterTimeChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostTypeChangeEvent;

/**
 * The first page of the post filter: type, time and group chosen so far.
 */
public interface IPostFilterView extends IBaseView {

    void updateFilterTime(FilterTimeChangeEvent event);

    void updatePostType(PostTypeChangeEvent event);

    void updateFilterChange(FilterChangeEvent event);

    void showSelectableRange(PostSelectableRangeVM range);
}
