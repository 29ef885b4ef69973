package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads one company's project folders and projects.
 */
public interface IProjectOfCompanyPresenter extends IPresenter {

    void getProjectOfCompany(String companyId);

    void refreshPage(String companyId);
}
