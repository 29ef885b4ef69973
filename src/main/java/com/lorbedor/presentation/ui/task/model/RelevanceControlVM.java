package com.lorbedor.presentation.ui.task.model;

import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.domain.viewdata.base.BaseListItem;

/**
 * A link target (task, schedule, project...) in a list.
 */
public class RelevanceControlVM extends BaseListItem<RelevanceControl> {
}
