/*
 * Declares what a task list screen offers to the code that drives it: showing tasks as a flat list
 * or grouped per classify, appending further pages, switching between empty and filled states,
 * showing short messages, and updating single tasks in place. It also takes the task created,
 * modified and deleted events, so the shown list can follow changes made elsewhere.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;

import java.util.List;

/**
 * The user's tasks, as a flat list or grouped by classify; also receives task list changes from
 * the event bus.
 */
public interface ITaskListView extends IBaseView {

    void renderTaskList(List<Task> taskList);

    void addTaskList(List<Task> taskList);

    void renderTaskClassifyList(List<TaskClassify> taskClassifyList);

    void addTaskClassifyList(int classify, List<Task> taskList);

    void resetRecyclerView();

    boolean isRefreshing();

    void showEmptyView();

    void hideEmptyView();

    void showCompleteMsg(int res);

    void showCompleteMsg(String msg);

    /**
     * oldClassify and newClassify name the groups that the task leaves and joins.
     */
    void moveTask(Task task, int oldClassify, int newClassify);

    void taskStatusUpdateSuccess(Task task);

    void refreshTask(Task task);

    void setTaskFilterType(int type);

    boolean closeDropMenu();

    void showItemBottomMenu(int position);

    void onEventTaskCreated(EventTaskCreated event);

    void onEventTaskModified(EventTaskModified event);

    void onEventTaskDeleted(EventTaskDeleted event);
}
