/*
 * Adds a final Task to CheckableEvent, handing the sending class and id up to the parent
 * constructor.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.eventbus.events.CheckableEvent;

public class EventTaskCreated extends CheckableEvent {

    public final Task mTask;

    public EventTaskCreated(Class fromClass, String fromId, Task task) {
        super(fromClass, fromId);
        mTask = task;
    }
}
