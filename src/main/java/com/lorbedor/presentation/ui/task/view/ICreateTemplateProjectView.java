/*
 * Callbacks for a screen that creates a project from a template: render a company, accept the
 * creation response, report a visibility state with its template id, and trigger company choice.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICreateTemplateProjectView  extends IBaseView{

    void renderCompany(Company company);

    void onSuccessCreate(CreateProjectResponse response);

    void onProjectVisibilityUpdated(int state, String templateId);

    void chooseCompany();
}
