package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;
import java.util.List;

/**
 * Loads the top projects and, per company, that company's projects.
 */
public interface IProjectHomePresenter extends IPresenter {

    void getTopProjectWithCompany();

    void getCompanyProjects(List<CompanyProjectData> companyProjectData);

    void getProjectOfCompany(CompanyProjectData companyProjectData);
}
