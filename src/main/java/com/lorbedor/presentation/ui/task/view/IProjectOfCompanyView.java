/*
 * Callbacks for one company's project page. loadData passes folders and projects together as two
 * ArrayLists, and refreshPage asks the page to refresh.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.ArrayList;

/**
 * One company's project folders and projects.
 */
public interface IProjectOfCompanyView extends IBaseView {

    void refreshPage();

    void loadData(ArrayList<ProjectFolder> folders, ArrayList<Project> projects);
}
