package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Keeps a ContactViewData and an InvitationViewData given at construction and adds no methods
 * beyond BasePresenter. The view type is generic over IBaseView.
 */
public class CompanyPresenter<T extends IBaseView> extends BasePresenter<T> implements ICompanyPresenter {
    private final ContactViewData mContactViewData;
    private final InvitationViewData mInvitationViewData;

    public CompanyPresenter(ContactViewData contactViewData, InvitationViewData invitationViewData) {
        mContactViewData = contactViewData;
        mInvitationViewData = invitationViewData;
    }
}
