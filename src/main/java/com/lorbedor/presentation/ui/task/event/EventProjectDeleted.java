package com.lorbedor.presentation.ui.task.event;

public class EventProjectDeleted {

    public final String projectId;
    /**
     * True when the project was deleted, false when the user only left it.
     */
    public final boolean isDelete;

    public EventProjectDeleted(String projectId, boolean isDelete) {
        this.projectId = projectId;
        this.isDelete = isDelete;
    }
}
