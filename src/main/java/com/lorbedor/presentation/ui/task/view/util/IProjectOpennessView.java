package com.lorbedor.presentation.ui.task.view.util;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * Chooses a project's visibility and the groups it is shared with.
 */
public interface IProjectOpennessView extends IBaseView {

    void showGroupDialog();

    ProjectDetail getProjectDetail();

    List<String> getSelectedGroup();
}
