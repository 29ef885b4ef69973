// Stand-in for Umeng push's PushAgent (the served SDK lacks members lorbedor calls, and its
// service can't run here): registering gives the device a token and setting or removing an alias
// succeeds, each answered on the main thread after the call returns, as Umeng's service would;
// only the members lorbedor calls.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {

    public static boolean DEBUG;

    private static PushAgent sInstance;

    private UHandler mMessageHandler;

    private String mToken;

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

    public void register(final IUmengRegisterCallback callback) {
        answer(new Runnable() {
            @Override
            public void run() {
                if (mToken == null) {
                    mToken = java.util.UUID.randomUUID().toString().replace("-", "");
                }
                callback.onSuccess(mToken);
            }
        });
    }

    public void disable(final IUmengCallback callback) {
        answer(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    private static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public void setMessageHandler(UHandler handler) {
        mMessageHandler = handler;
    }

    public UHandler getMessageHandler() {
        return mMessageHandler;
    }

    /**
     * Null until the device is registered.
     */
    public String getRegistrationId() {
        return mToken;
    }

    public void addExclusiveAlias(String alias, String type, final UTrack.ICallBack callBack) {
        answer(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(true, "alias set");
            }
        });
    }

    public void removeAlias(String alias, String type, final UTrack.ICallBack callBack) {
        answer(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(true, "alias removed");
            }
        });
    }
}
