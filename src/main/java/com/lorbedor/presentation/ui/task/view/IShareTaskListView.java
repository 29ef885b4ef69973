/*
 * A paged task list that a presenter tells which task was chosen and when a post was appended to a
 * task given by id. It also receives task-created and file-dispatch events.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;

/**
 * A paged list of tasks to pick one from.
 */
public interface IShareTaskListView extends IBaseLoadMoreView {

    void selectTask(Task task);

    void appendPostToTaskSuccess(String taskId);

    void onEventTaskCreated(EventTaskCreated event);

    void onEventFileDispatch(EventFileDispatch event);
}
