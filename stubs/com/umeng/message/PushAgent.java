// Stand-in for Umeng push's PushAgent (the served SDK lacks members lorbedor calls, and its
// service can't run here): registering gives the device a token and setting or removing an alias
// succeeds, each answered on the main thread after the call returns, as Umeng's service would; a
// message the push service delivers comes as a broadcast (action com.umeng.message.RECEIVE_MESSAGE,
// extra custom: the custom message's text) and goes to the message handler; only the members
// lorbedor calls.
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {

    public static final String ACTION_RECEIVE_MESSAGE = "com.umeng.message.RECEIVE_MESSAGE";

    public static boolean DEBUG;

    private static PushAgent sInstance;

    private UHandler mMessageHandler;

    private String mToken;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
            context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (sInstance.mMessageHandler != null) {
                        sInstance.mMessageHandler.handleMessage(context,
                                new com.umeng.message.entity.UMessage(intent.getStringExtra("custom")));
                    }
                }
            }, new IntentFilter(ACTION_RECEIVE_MESSAGE));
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
