package com.lorbedor.sso.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * The screen where another app asks to be authorized with the signed-in account.
 */
public interface ISSOAccountView extends IBaseView {

    void showCompanies(List<Company> companies);

    void launchLoginPage();

    void showUserAvatar(String avatar);

    void showUserName(String userName);

    void showCompany(String company);

    void showAuthorizeSuccess(AppAuthEntity appAuth);

    void showAuthorizeFail();
}
