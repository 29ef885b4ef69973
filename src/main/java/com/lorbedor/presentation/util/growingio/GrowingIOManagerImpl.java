/*
 * Tags the GrowingIO analytics SDK with the signed-in user and their companies as custom
 * dimensions. init starts the SDK with the app's channel. The setter and logout methods then reach
 * it through GrowingIO.getInstance(), writing slot 1 (user id) and slot 2 (company ids).
 */
package com.lorbedor.presentation.util.growingio;

import android.app.Application;
import android.text.TextUtils;

import com.growingio.android.sdk.collection.GrowingIO;
import com.lorbedor.app.utils.ChannelUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

/**
 * Tags the analytics with the signed-in user and the ids of their companies.
 */
public class GrowingIOManagerImpl implements IGrowingIOManager {

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_COMPANY_IDS = "company_ids";

    private final Application mApplication;
    private final IPreferenceManager mPreferenceManager;
    private final GlobalEntity mGlobalEntity;

    public GrowingIOManagerImpl(Application application, IPreferenceManager preferenceManager, GlobalEntity globalEntity) {
        mApplication = application;
        mPreferenceManager = preferenceManager;
        mGlobalEntity = globalEntity;
    }

    @Override
    public void init() {
        GrowingIO.startWithConfiguration(mApplication, ChannelUtil.getChannel(mApplication));
    }

    @Override
    public void setCSWithUser(CurUser user) {
        // A null or empty user leaves whatever user id was set before.
        if (user != null && !user.isNull()) {
            GrowingIO.getInstance().setCS1(KEY_USER_ID, user.contactId);
        }
    }

    @Override
    public void setCSWithCompany(List<Company> companies) {
        // A null list changes nothing, while an empty list sends an empty string.
        if (companies == null) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (Company company : companies) {
            // Blank ids are skipped, and a comma goes only before a second kept id: ids "a", "",
            // "b" give "a,b".
            if (!TextUtils.isEmpty(company.companyId)) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(company.companyId);
            }
        }
        GrowingIO.getInstance().setCS2(KEY_COMPANY_IDS, ids.toString());
    }

    @Override
    public void logout() {
        // Both slots are set to null so a later user is not tagged with these ids.
        GrowingIO.getInstance().setCS1(KEY_USER_ID, null);
        GrowingIO.getInstance().setCS2(KEY_COMPANY_IDS, null);
    }

    @Override
    public void trackWebView(WebView webView, WebChromeClient chromeClient) {
        GrowingIO.trackX5WebView(webView, chromeClient);
    }
}
