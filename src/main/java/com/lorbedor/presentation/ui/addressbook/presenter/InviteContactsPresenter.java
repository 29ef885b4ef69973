/*
 * Presenter for inviting contacts, fixed to the plain IBaseView type. It holds an invitation
 * view-data source and a ContactPatch from its constructor, and beyond these two final references
 * it adds nothing to BasePresenter.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

public class InviteContactsPresenter extends BasePresenter<IBaseView> implements IInviteContactsPresenter {
    private final InvitationViewData mInvitationViewData;
    private final ContactPatch mContactPatch;

    public InviteContactsPresenter(InvitationViewData invitationViewData, ContactPatch contactPatch) {
        mInvitationViewData = invitationViewData;
        mContactPatch = contactPatch;
    }
}
