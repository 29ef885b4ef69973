package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Task;

public class EventTaskDeleted {

    public final String taskId;
    /**
     * The parent task after the deletion, or null when the deleted task had no parent.
     */
    public final Task mTask;

    public EventTaskDeleted(String taskId, Task parentTask) {
        this.taskId = taskId;
        this.mTask = parentTask;
    }
}
