package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWelcomePresenter extends IPresenter {
    /**
     * Decides between the home page and the login page.
     */
    void initData();
}
