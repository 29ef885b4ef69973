package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

public class CompanyCheckPendingListPresenter<T extends IBaseView> extends BasePresenter<T> implements ICompanyCheckPendingListPresenter {
    private final CompanyViewData mCompanyViewData;
    private final ContactViewData mContactViewData;
    private final ContactPatch mContactPatch;

    public CompanyCheckPendingListPresenter(CompanyViewData companyViewData, ContactViewData contactViewData, ContactPatch contactPatch) {
        mCompanyViewData = companyViewData;
        mContactViewData = contactViewData;
        mContactPatch = contactPatch;
    }
}
