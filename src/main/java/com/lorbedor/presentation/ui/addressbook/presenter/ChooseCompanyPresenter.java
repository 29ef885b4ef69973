/*
 * Holds a CompanyViewData supplied at construction and declares no methods of its own beyond what
 * BasePresenter provides. The view type stays generic over IBaseView.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

public class ChooseCompanyPresenter<T extends IBaseView> extends BasePresenter<T> implements IChooseCompanyPresenter {
    private final CompanyViewData mCompanyViewData;

    public ChooseCompanyPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }
}
