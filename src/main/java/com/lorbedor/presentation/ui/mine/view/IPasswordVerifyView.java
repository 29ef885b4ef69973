package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * First step of changing the password: the current one.
 */
public interface IPasswordVerifyView extends IBaseView {
    void showPasswordError();

    void verifySuccess(String password);
}
