package com.lorbedor.presentation.ui.other.event;

import android.text.TextUtils;

/**
 * Posted when a web view screen opened with listenExit closes.
 */
public class WebViewExitEvent {
    public Class mFromClass;
    public String mFromId;

    public WebViewExitEvent(Class fromClass, String fromId) {
        mFromClass = fromClass;
        mFromId = fromId;
    }

    public boolean check(Class clz, String id) {
        return mFromClass != null && mFromClass.equals(clz) && TextUtils.equals(mFromId, id);
    }
}
