package com.lorbedor.presentation.ui.post.event;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;

/**
 * The post filter's group was changed (null: every group).
 */
public class FilterChangeEvent {
    public PostGroupVM mSelectedGroupVM;

    public FilterChangeEvent(PostGroupVM selectedGroupVM) {
        mSelectedGroupVM = selectedGroupVM;
    }
}
