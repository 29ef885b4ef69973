/*
 * Contract for the first registration step: request a code for registration or modification.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IRegisterAccountPresenter extends IPresenter {
    void sendRegisterCode(String account, String countryCode);

    void sendModifyCode(String account, String countryCode);
}
