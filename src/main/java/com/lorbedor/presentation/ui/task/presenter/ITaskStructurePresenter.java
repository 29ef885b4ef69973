package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the direct sub tasks of a task.
 */
public interface ITaskStructurePresenter extends IPresenter {

    void getSubTasks(Task task);
}
