package com.lorbedor.presentation.ui.other.event;

import android.text.TextUtils;

/**
 * Posted for each url a web view screen opened with listenUrlLoading loads.
 */
public class WebViewUrlLoadingEvent {
    public String mUrl;
    public Class mFromClass;
    public String mFromId;

    public WebViewUrlLoadingEvent(String url, Class fromClass, String fromId) {
        mUrl = url;
        mFromClass = fromClass;
        mFromId = fromId;
    }

    public boolean check(Class clz, String id) {
        return mFromClass != null && mFromClass.equals(clz) && TextUtils.equals(mFromId, id);
    }
}
