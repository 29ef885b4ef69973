package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Second step of changing the password: the new one, twice.
 */
public interface INewPasswordView extends IBaseView {
    void showModifySuccess();

    void showPasswordConfirmError();

    void showPasswordFormatError();
}
