package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Lists the tasks that may become the parent of a task, searchable by keyword.
 */
public interface ITaskParentListPresenter extends IPresenter {

    void setTask(Task task);

    void search(String keywords);
}
