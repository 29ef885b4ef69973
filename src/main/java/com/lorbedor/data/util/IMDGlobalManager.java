package com.lorbedor.data.util;

import com.lorbedor.data.model.local.Company;

import java.util.List;

/**
 * Tells the registered elements of login, logout and company list changes.
 */
public interface IMDGlobalManager {

    void registerEngine(IMDGlobalManagerElement element);

    void login();

    /**
     * errorMsg is shown to the user on the login page, or null.
     */
    void logout(String errorMsg);

    boolean isLogin();

    void companyListUpdate(List<Company> companyList);
}
