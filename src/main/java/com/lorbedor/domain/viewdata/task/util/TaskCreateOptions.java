package com.lorbedor.domain.viewdata.task.util;

/**
 * Options for a task created straight in a stage of the project board.
 */
public class TaskCreateOptions {

    public String taskName;
}
