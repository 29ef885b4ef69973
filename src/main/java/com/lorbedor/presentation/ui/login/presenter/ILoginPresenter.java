/*
 * Contract for the login screen presenter: account/password login with validation, two third-party
 * login variants, result checking and remembering the last used account.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ILoginPresenter extends IPresenter {
    void showLastLoginAccount();

    void validateAndLogin(String phoneOrAccount, String password);

    /**
     * The overloads split plain account login, with two extra flags, from the two third-party
     * login payloads.
     */
    void login(String phoneOrAccount, String password, boolean auth, boolean updatePwd);

    void login(XiaomiLoginInfo xiaomiLoginInfo);

    void login(WxLoginInfo wxLoginInfo);

    void checkLoginResult(boolean validate);

    void getXiaomiUserInfo();

    void saveLastLoginAccount(String account, String password);

}
