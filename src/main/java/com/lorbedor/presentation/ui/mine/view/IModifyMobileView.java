package com.lorbedor.presentation.ui.mine.view;

/**
 * Host of the change-mobile steps: new number, then the captcha sent to it.
 */
public interface IModifyMobileView {
    void gotoCaptchaVerifyPage(String countryCode, String account);

    void modifySuccess(String account);
}
