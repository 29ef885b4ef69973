package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;

/**
 * Creates a blank project: keeps the company list, the chosen company and the visibility.
 */
public interface ICreateProjectPresenter extends IPresenter {

    void setCompanies(List<Company> companies);

    List<Company> getLocalCompanies();

    int getVisibility();

    void setVisibility(int visibility);

    void saveCompanyId(String companyId);

    String getLastCompanyId();

    void initCompanyData(String defaultCompanyId);

    void createProject(String projectName, String chargeUser, String companyId);

    void updateProjectVisibility(int visibility, String groupIds);
}
