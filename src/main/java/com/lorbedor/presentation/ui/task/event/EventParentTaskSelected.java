/*
 * Pairs a sending Class and the task being edited with the Task picked as its parent; all three
 * are final, set only in the constructor, and may be null.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Task;

public class EventParentTaskSelected {

    public final Class mFromClass;
    public final Task mFromTask;
    public final Task selectedParentTask;

    public EventParentTaskSelected(Class fromClass, Task fromTask, Task selectedParentTask) {
        mFromClass = fromClass;
        mFromTask = fromTask;
        this.selectedParentTask = selectedParentTask;
    }
}
