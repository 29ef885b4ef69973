package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * The chargers of a project's tasks to filter by.
 */
public interface IProjectFilterChargerView extends IBaseView {

    void renderCharges(List<TaskMember> charges);
}
