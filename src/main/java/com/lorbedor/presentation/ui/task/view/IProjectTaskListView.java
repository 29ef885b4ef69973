/*
 * Callbacks for a project task list. They render a ProjectDetail, pass a parent task with its
 * subtasks and a deleteParentPosition, close the host activity, or show a no-permission state.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IProjectTaskListView extends IBaseView {
    void loadData(ProjectDetail data);

    void addSubTasks(Task parentTask, List<Task> subTasks, int deleteParentPosition);

    void finishParentActivity();

    void showNoPermission();
}
