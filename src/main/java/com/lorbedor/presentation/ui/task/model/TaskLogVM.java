package com.lorbedor.presentation.ui.task.model;

import com.lorbedor.data.model.local.TaskLog;
import com.lorbedor.domain.viewdata.base.BaseListItem;

/**
 * An entry of a task's history.
 */
public class TaskLogVM extends BaseListItem<TaskLog> {
}
