/*
 * Keeps the CompanyViewData passed to its constructor and declares nothing else, so all its
 * behaviour comes from BasePresenter.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

public class SelectJobsPresenter<T extends IBaseView> extends BasePresenter<T> implements ISelectJobsPresenter {
    private final CompanyViewData mCompanyViewData;

    public SelectJobsPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }
}
