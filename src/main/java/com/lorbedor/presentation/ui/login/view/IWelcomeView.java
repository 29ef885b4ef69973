package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Start screen: goes on to the home screen when a user is signed in, else to the login page.
 */
public interface IWelcomeView extends IBaseView {
    void gotoHomePage();
}
