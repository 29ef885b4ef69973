package com.lorbedor.presentation.ui.mine.view;

/**
 * Host of the bind/change email steps: the address, then the captcha sent to it.
 */
public interface IModifyEmailView {
    void gotoCaptchaVerifyPage(String email);
}
