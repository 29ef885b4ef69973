package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Contract for loading companies for the project drive screen.
 */
public interface IProjectDrivePresenter extends IPresenter {
    void getCompanies();
}
