/*
 * Holds one final Task, assigned once and never replaced afterward.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Task;

public class EventTaskModified {

    public final Task task;

    public EventTaskModified(Task task) {
        this.task = task;
    }
}
