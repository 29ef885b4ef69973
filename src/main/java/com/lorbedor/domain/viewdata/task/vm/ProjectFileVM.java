/*
 * Wraps a ProjectFile model as a list row, adding nothing to BaseListItem.
 */
package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.domain.viewdata.base.BaseListItem;

public class ProjectFileVM extends BaseListItem<ProjectFile> {
}
