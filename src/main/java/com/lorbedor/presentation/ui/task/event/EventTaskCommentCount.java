/*
 * Pairs a task id with an int count, both final and not validated.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventTaskCommentCount {

    public final String taskId;
    public final int count;

    public EventTaskCommentCount(String taskId, int count) {
        this.taskId = taskId;
        this.count = count;
    }
}
