/*
 * Callbacks a create-project screen implements so its presenter can render the chosen company,
 * signal creation success with the server response or failure, and report a visibility change for
 * a project id.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICreateProjectView extends IBaseView{
    void renderCompany(Company company);

    void showMoreThan100word();

    void onCreateProjectFailed();

    void onSuccessCreate(CreateProjectResponse response);

    void onProjectVisibilityUpdated(int visibility, String projectId);

    void onChangedCompany();

    void chooseCompany();
}
