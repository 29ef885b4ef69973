/*
 * Presenter contract for joining a company by code, with verify-code image and name lookup.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IJoinCompanyPresenter extends IPresenter {

    void getVerifyCodeImage();

    void queryCompanyName(String companyCode);

    void nextStep(String companyCode, String verifyCode);
}
