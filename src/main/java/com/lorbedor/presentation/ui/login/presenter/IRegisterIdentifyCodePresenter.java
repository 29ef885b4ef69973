/*
 * Contract for the code-verification step: check the account kind, verify a code, resend it by
 * text or voice, and submit a password modification.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IRegisterIdentifyCodePresenter extends IPresenter {
    boolean isEmailAccount(String account, String countryCode);

    void verifyIdentifyCode(String phoneNumber, String countryCode, String certNumber);

    void sendRegisterCode(String account, String countryCode);

    void sendModifyCode(String account, String countryCode);

    void sendVoiceIdentifyCode(String account, String countryCode);

    void doModify(String account, String countryCode, String password);
}
