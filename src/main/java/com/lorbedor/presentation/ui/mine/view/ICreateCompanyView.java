/*
 * View told about a newly created company through the resulting Company data.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICreateCompanyView extends IBaseView {
    void createCompanySuccess(Company companyData);
}
