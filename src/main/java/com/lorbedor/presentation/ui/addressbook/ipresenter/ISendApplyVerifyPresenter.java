package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISendApplyVerifyPresenter extends IPresenter {
    String getCurrentUserName();

    /**
     * Shows the company and job fields when the current user has not filled them in.
     */
    void getCurrentUserWorkInfo();

    void saveUserWorkInfo(String company, String job);

    void sendApply(String contactId, String message);
}
