package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.app.common.Callback;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent;

/**
 * Login form: field errors, the loading logo animation and the routes out of the page.
 */
public interface ILoginView extends IBaseView {
    void gotoRegisterPage();

    void subscribeRegisterAccountExistsError(RegisterAccountExistEvent accountExistEvent);

    void gotoApiSettingPage();

    void showAccount(String account);

    void showPassword(String password);

    void showEnterPageAnim();

    /**
     * Fades the form, runs the loading logo and then asks the presenter to log in.
     */
    void showLoginAnim(boolean isEncryptName, boolean isEncryptPassword);

    void setEncryptPassword(String encryptPassword);

    void stopLoadingAnim();

    void showLoginErrorAnim(Callback callback);

    void showLoginSuccess();

    void resetFormError();

    void showAccountError();

    void showPasswordError();

    void showAccountRequired();

    void showAccountInvalid();

    void showPasswordInvalid();
}
