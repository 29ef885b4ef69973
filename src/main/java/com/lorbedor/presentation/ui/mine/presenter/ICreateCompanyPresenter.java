/*
 * One action: create a company from name, job and email.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICreateCompanyPresenter extends IPresenter {
    void createCompany(String companyName, String job, String email);
}
