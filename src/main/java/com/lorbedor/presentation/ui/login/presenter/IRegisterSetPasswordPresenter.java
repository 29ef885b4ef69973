package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IRegisterSetPasswordPresenter extends IPresenter {
    /**
     * Registers the account with the code, name and password, then signs it in.
     */
    void register(String account, String countryCode, String identifyCode, String fullName, String password);
}
