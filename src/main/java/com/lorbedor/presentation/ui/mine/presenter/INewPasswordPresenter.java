/*
 * Changes the password given the old one and the new one entered twice.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface INewPasswordPresenter extends IPresenter {
    void modifyPassword(String oldPassword, String newPassword, String confirmPassword);
}
