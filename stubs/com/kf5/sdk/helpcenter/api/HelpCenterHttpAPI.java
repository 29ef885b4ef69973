// Stand-in for the KF5 customer-service SDK (not served here): its service can't be reached here, so requests fail and its screens close at once; only the members lorbedor calls.
package com.kf5.sdk.helpcenter.api;

import com.kf5.sdk.system.internet.HttpRequestCallBack;

import java.util.Map;

public class HelpCenterHttpAPI {

    private static HelpCenterHttpAPI sInstance;

    private HelpCenterHttpAPI() {
    }

    public static synchronized HelpCenterHttpAPI getInstance() {
        if (sInstance == null) {
            sInstance = new HelpCenterHttpAPI();
        }
        return sInstance;
    }

    public void getCategoriesList(Map<String, String> params, HttpRequestCallBack callBack) {
        if (callBack != null) {
            callBack.onFailure("KF5 service is not available");
        }
    }
}
