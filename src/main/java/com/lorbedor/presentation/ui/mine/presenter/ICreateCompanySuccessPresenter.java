package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface ICreateCompanySuccessPresenter extends IPresenter {
    /**
     * Invites the picked contacts into the new company.
     */
    void inviteColleague(String companyId, List<Contact> contacts);
}
