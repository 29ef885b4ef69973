package com.lorbedor.presentation.ui.login.view;

/**
 * Host of the registration steps: account, identify code, password.
 */
public interface IRegisterRouteView {
    void gotoInputAccountPage();

    void gotoIdentifyCodePage(String countryCode, String account);

    void gotoSetPasswordPage(String countryCode, String account, String identifyCode);
}
