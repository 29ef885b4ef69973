package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Holds a ContactViewData and an InvitationViewData from construction and adds no methods beyond
 * BasePresenter. It is bound directly to IBaseView.
 */
public class ContactSearchPresenter extends BasePresenter<IBaseView> implements IContactSearchPresenter {
    private final ContactViewData mContactViewData;
    private final InvitationViewData mInvitationViewData;

    public ContactSearchPresenter(ContactViewData contactViewData, InvitationViewData invitationViewData) {
        mContactViewData = contactViewData;
        mInvitationViewData = invitationViewData;
    }
}
