/*
 * Callbacks for the project home. loadData passes the company data and the top projects together,
 * updateCompanyProject passes a single company's data, and loadDataFailed reports that loading
 * failed.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;
import java.util.List;

/**
 * Top projects and the companies with their projects.
 */
public interface IProjectHomeView extends IBaseView {

    void loadData(List<CompanyProjectData> companyProjectData, List<Project> topProjectList);

    void updateCompanyProject(CompanyProjectData companyProjectData);

    void loadDataFailed();
}
