/*
 * Contract for the template-based create-project presenter: company loading, visibility settings,
 * the remembered company id and project creation with a template id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICreateTemplateProjectPresenter extends IPresenter {
    void initCompanyData();

    int getVisibility();

    void setVisibility(int visibility);

    String getLastCompanyId();

    void saveCompanyId(String companyId);

    void updateProjectVisibility(int visibility, String groupIds);

    void createProject(String projectName, String chargeUser, String companyId, String templateId);
}
