package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The members of a task.
 */
public interface ITaskMemberView extends IBaseView {

    void renderTask(Task task);
}
