package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * A paged list of tasks to open or pick.
 */
public interface ITaskPickListView extends IBaseLoadMoreView {
}
