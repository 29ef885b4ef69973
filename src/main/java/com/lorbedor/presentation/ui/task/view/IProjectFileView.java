package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * A paged list of a project's files.
 */
public interface IProjectFileView extends IBaseLoadMoreView {
}
