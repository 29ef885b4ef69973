package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Last registration step: name and password, then the new account is signed in.
 */
public interface IRegisterSetPasswordView extends IBaseView {
    void showPasswordInvalid();

    void showNameRequired();

    void gotoHomePage();
}
