/*
 * Reads a flag from the start Intent and runs one job for it on the IntentService worker thread.
 * The socket and push jobs act only while the user is logged in, and only when the connection or
 * alias is missing, so repeated starts cost little. The install job needs a non-empty file path.
 * An unknown flag does nothing.
 */
package com.lorbedor.presentation.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Runs small background jobs by flag: 3 keeps the chat socket connected, 4 keeps push
 * registered, 8 opens the downloaded new version for installation.
 */
@RequireBundler
public class ExecutorIntentService extends IntentService {

    /**
     * These values arrive as mFlag through ExecutorIntentServiceBundler.Builder.mFlag. Any other
     * value, including the 0 of a start without the extra, falls to the default branch.
     */
    public static final int FLAG_CHECK_SOCKET = 3;
    public static final int FLAG_CHECK_PUSH = 4;
    public static final int FLAG_INSTALL_APK = 8;

    @Arg
    int mFlag;
    @Arg
    String mApkFilePath;

    public ExecutorIntentService() {
        super("ExecutorIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Copies the extras into mFlag and mApkFilePath. A missing extra leaves its field at its
        // previous value, which is 0 or null on a fresh instance.
        Bundler.inject(this, intent);
        ApplicationComponent component = LorbedorApp.getInstance().getApplicationComponent();
        switch (mFlag) {
            case FLAG_CHECK_SOCKET:
                if (component.globalManager().isLogin() && !component.socketManager().isConnected()) {
                    component.socketManager().connect(false);
                }
                break;
            case FLAG_CHECK_PUSH:
                if (component.globalManager().isLogin() && !component.pushManager().isAliasSet()) {
                    component.pushManager().connect();
                }
                break;
            case FLAG_INSTALL_APK:
                if (!TextUtils.isEmpty(mApkFilePath)) {
                    AppOpenUtil.openFile(getApplicationContext(), mApkFilePath);
                }
                break;
            default:
                break;
        }
    }
}
