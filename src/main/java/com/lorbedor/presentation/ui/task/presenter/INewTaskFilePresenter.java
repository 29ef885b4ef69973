package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Pages the files attached to a task's comments.
 */
public interface INewTaskFilePresenter extends IPresenter {

    void setTaskId(String taskId);

    void getUserRootExist(String nodeId);
}
