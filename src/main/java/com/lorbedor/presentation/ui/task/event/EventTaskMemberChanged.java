/*
 * Wraps one final Task reference, stored as passed, for receivers to read.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Task;

public class EventTaskMemberChanged {

    public final Task task;

    public EventTaskMemberChanged(Task task) {
        this.task = task;
    }
}
