package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * A paged list of projects to link a task to.
 */
public interface ILinkProjectListView extends IBaseLoadMoreView {
}
