/*
 * Carries just one final task id string, set at construction.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventTaskExited {

    public final String taskId;

    public EventTaskExited(String taskId) {
        this.taskId = taskId;
    }
}
