/*
 * Presenter for invitation links, typed to the plain IBaseView, that only keeps the
 * InvitationViewData from its constructor in a final field. Everything else comes from
 * BasePresenter.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

public class UsingLinksPresenter extends BasePresenter<IBaseView> implements IUsingLinksPresenter {
    private final InvitationViewData mViewData;

    public UsingLinksPresenter(InvitationViewData viewData) {
        mViewData = viewData;
    }
}
