/*
 * Presenter for invitation records, typed to the plain IBaseView, that only keeps the
 * InvitationViewData from its constructor in a final field. Everything else comes from
 * BasePresenter.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

public class InviteRecordsPresenter extends BasePresenter<IBaseView> implements IInviteRecordsPresenter {
    private final InvitationViewData mViewData;

    public InviteRecordsPresenter(InvitationViewData viewData) {
        mViewData = viewData;
    }
}
