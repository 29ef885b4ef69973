package com.lorbedor.presentation.util.youzan;

import android.app.Application;

import com.lorbedor.data.model.local.CurUser;

/**
 * Keeps the shop's debug flag and the signed-in user that shop pages are opened for.
 */
public class YouzanManager implements IYouzanManager {

    private final Application mApplication;
    private boolean mDebug;
    private CurUser mUser;

    public YouzanManager(Application application) {
        mApplication = application;
    }

    @Override
    public void init(boolean debug) {
        mDebug = debug;
    }

    @Override
    public void register(CurUser user) {
        mUser = user;
    }

    @Override
    public void logout() {
        mUser = null;
    }
}
