package com.lorbedor.data.util;

import com.lorbedor.data.model.local.Company;

import java.util.List;

/**
 * Told when the user logs in or out and when the company list changes.
 */
public interface IMDGlobalManagerElement {

    void onLogin();

    void onLogout(String errorMsg);

    void onCompanyListUpdate(List<Company> companyList);
}
