package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * A task detail view.
 */
public interface ITaskDetailView extends IBaseView {
}
