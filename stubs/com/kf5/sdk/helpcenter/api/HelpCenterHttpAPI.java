// Stand-in for the KF5 customer-service SDK (not served here): its help centre answers with the categories it holds and shows them on a plain screen; only the members lorbedor calls.
package com.kf5.sdk.helpcenter.api;

import com.kf5.sdk.system.internet.HttpRequestCallBack;

import java.util.Map;

public class HelpCenterHttpAPI {

    /** The help centre's categories, as its service keeps them. */
    public static final String[] CATEGORIES = {"Getting started", "Tasks and schedules"};

    private static HelpCenterHttpAPI sInstance;

    private HelpCenterHttpAPI() {
    }

    public static synchronized HelpCenterHttpAPI getInstance() {
        if (sInstance == null) {
            sInstance = new HelpCenterHttpAPI();
        }
        return sInstance;
    }

    /** Answers with the categories in the service's JSON: {error, message, data: {categories: [{id, title}]}}. */
    public void getCategoriesList(Map<String, String> params, HttpRequestCallBack callBack) {
        StringBuilder categories = new StringBuilder();
        for (int i = 0; i < CATEGORIES.length; i++) {
            categories.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"title\":\"").append(CATEGORIES[i]).append("\"}");
        }
        if (callBack != null) {
            callBack.onSuccess("{\"error\":0,\"message\":\"\",\"data\":{\"categories\":[" + categories + "]}}");
        }
    }
}
