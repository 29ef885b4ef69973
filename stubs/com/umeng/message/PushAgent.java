// Stand-in for Umeng push's PushAgent (the served SDK lacks members lorbedor calls, and its
// service can't run here): it registers nothing and never answers; only the members lorbedor calls.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    public static boolean DEBUG;

    private static PushAgent sInstance;

    private UHandler mMessageHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void setDebugMode(boolean debug) {
        DEBUG = debug;
    }

    public void register(IUmengRegisterCallback callback) {
    }

    public void disable(IUmengCallback callback) {
    }

    public void setMessageHandler(UHandler handler) {
        mMessageHandler = handler;
    }

    public UHandler getMessageHandler() {
        return mMessageHandler;
    }

    /**
     * Null: the device is not registered.
     */
    public String getRegistrationId() {
        return null;
    }

    public void addExclusiveAlias(String alias, String type, UTrack.ICallBack callBack) {
    }

    public void removeAlias(String alias, String type, UTrack.ICallBack callBack) {
    }
}
