/*
 * Presenter for filtering the user's contacts, over the plain IBaseView. It holds the
 * CompanyViewData passed to its constructor in a final field and otherwise inherits everything
 * from BasePresenter.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

public class MyContactFilterPresenter extends BasePresenter<IBaseView> implements IMyContactFilterPresenter {
    private final CompanyViewData mCompanyViewData;

    public MyContactFilterPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }
}
