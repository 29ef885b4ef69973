package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Keeps a GroupViewData and a CompanyViewData passed in at construction and declares no methods
 * beyond BasePresenter, for any IBaseView.
 */
public class GroupCreatePresenter<T extends IBaseView> extends BasePresenter<T> implements IGroupCreatePresenter {
    private final GroupViewData mGroupViewData;
    private final CompanyViewData mCompanyViewData;

    public GroupCreatePresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        mGroupViewData = groupViewData;
        mCompanyViewData = companyViewData;
    }
}
