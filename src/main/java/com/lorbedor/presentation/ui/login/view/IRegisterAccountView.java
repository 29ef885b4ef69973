package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * First registration step (or new-mobile step of the modify flow): phone or email input.
 */
public interface IRegisterAccountView extends IBaseView {
    void showAccountExistError();

    void gotoVerifyCodePage();

    void setBtnEnabled(boolean isEnable);

    void showGetOftenAction(String errorMessage);
}
