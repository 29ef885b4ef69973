package com.lorbedor.presentation.util.growingio;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CurUser;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

/**
 * Usage analytics: who is signed in, in which companies, and the web pages they open.
 */
public interface IGrowingIOManager {

    void init();

    void setCSWithUser(CurUser user);

    void setCSWithCompany(List<Company> companies);

    void logout();

    void trackWebView(WebView webView, WebChromeClient chromeClient);
}
