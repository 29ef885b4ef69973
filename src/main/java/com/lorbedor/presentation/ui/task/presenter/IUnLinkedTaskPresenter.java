package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Pages the tasks of a company that belong to no project.
 */
public interface IUnLinkedTaskPresenter extends IPresenter {

    void setCompanyId(String companyId);
}
