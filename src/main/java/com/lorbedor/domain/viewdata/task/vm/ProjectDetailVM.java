/*
 * Wraps a ProjectDetail model as a list row, adding nothing to BaseListItem.
 */
package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.base.BaseListItem;

public class ProjectDetailVM extends BaseListItem<ProjectDetail> {
}
