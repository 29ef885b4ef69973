/*
 * A paged list of starred tasks. A presenter can remove or refresh a single TaskVM in it and show
 * a message by resource id. It also handles task-modified and task-deleted events.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;

/**
 * A paged list of starred tasks.
 */
public interface IStarTaskListView extends IBaseLoadMoreView {

    void removeTask(TaskVM taskVM);

    void showCompleteMsg(int res);

    void refreshTask(TaskVM taskVM);

    void onEventTaskModified(EventTaskModified event);

    void onEventTaskDeleted(EventTaskDeleted event);
}
