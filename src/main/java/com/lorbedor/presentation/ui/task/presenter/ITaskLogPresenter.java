package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Pages the history of a task.
 */
public interface ITaskLogPresenter extends IPresenter {

    void setTaskId(String taskId);
}
