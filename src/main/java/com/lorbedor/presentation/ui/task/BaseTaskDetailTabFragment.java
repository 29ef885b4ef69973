package com.lorbedor.presentation.ui.task;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;

/**
 * A paged tab under the task detail header. Its list scrolls inside the sticky header layout, so
 * it carries the id that layout looks for, and it loads when first shown.
 */
public abstract class BaseTaskDetailTabFragment<T extends IListItem> extends BaseLoadMoreFragment<T> {

    @Override
    protected void setView() {
        super.setView();
        mRecyclerView.setId(R.id.id_stickynavlayout_innerscrollview);
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }
}
