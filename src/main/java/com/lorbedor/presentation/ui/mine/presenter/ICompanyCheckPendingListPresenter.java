package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyCheckPendingListPresenter extends IPresenter {

    void getApprovalUsers(String projectId);

    /** After an approval the company's contacts are fetched again, so the new member is listed. */
    void updateProjectContacts(String projectId);
}
