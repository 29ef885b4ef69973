package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads a project and pages its tasks; a task's sub tasks are loaded on demand.
 */
public interface IProjectTaskListPresenter extends IPresenter {

    void setProject(String projectId, String companyId);

    void getProjectDetail();

    void loadSubTasks(Task parentTask, int position);
}
