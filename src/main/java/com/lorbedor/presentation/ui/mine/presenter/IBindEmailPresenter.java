/*
 * Presenter contract with one call that requests a code for an email address.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IBindEmailPresenter extends IPresenter {

    void sendModifyCode(String email);
}
