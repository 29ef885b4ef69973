/*
 * Wraps a Task model as a list row, adding nothing to BaseListItem.
 */
package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.base.BaseListItem;

public class TaskVM extends BaseListItem<Task> {
}
