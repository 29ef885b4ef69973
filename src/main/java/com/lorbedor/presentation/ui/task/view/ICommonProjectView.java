/*
 * Lets a presenter hand a plain list of projects to the screen through its single method.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * A plain list of projects.
 */
public interface ICommonProjectView extends IBaseView {

    void renderProjects(List<Project> projects);
}
