/*
 * Wraps one TaskFilter in a final field, stored by reference as given.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;

public class RefreshProjectTaskListByFilter {

    public final TaskFilter mTaskFilter;

    public RefreshProjectTaskListByFilter(TaskFilter taskFilter) {
        mTaskFilter = taskFilter;
    }
}
