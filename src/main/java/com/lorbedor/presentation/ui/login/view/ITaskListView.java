package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;

/**
 * Receiver of task list changes, as named by the event bus index.
 */
public interface ITaskListView {
    void onEventTaskCreated(EventTaskCreated event);

    void onEventTaskModified(EventTaskModified event);

    void onEventTaskDeleted(EventTaskDeleted event);
}
