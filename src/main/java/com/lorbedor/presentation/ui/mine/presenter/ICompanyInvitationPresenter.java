/*
 * Two screen actions: load the inviting company, or refuse its invitation.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyInvitationPresenter extends IPresenter {
    void loadCompany(String companyId);

    void refuseInvitation(String companyId);
}
