package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Second registration step (or captcha step of the change-mobile flow): the code sent to the
 * account.
 */
public interface IRegisterIdentifyCodeView extends IBaseView {
    /**
     * A code was sent; the resend buttons wait before they can be used again.
     */
    void startCountDown();

    void gotoSetPasswordPage(String identifyCode);

    void showModifySuccess(String account);
}
