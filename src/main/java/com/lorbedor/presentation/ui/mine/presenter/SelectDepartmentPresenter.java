/*
 * Presenter that only stores the CompanyViewData it is given and declares no methods of its own;
 * the rest comes from BasePresenter.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

public class SelectDepartmentPresenter<T extends IBaseView> extends BasePresenter<T> implements ISelectDepartmentPresenter {
    private final CompanyViewData mCompanyViewData;

    public SelectDepartmentPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }
}
