/*
 * Shows short or long Android toasts built on the application context. Every String show method
 * first checks the mIsShow switch, so setIsShow(false) silences all of them until it is set back
 * to true. The resource-id overloads resolve the string and pass it to the String versions.
 * showSingletonToast reuses the single Toast kept in mToast, while showToast and showLongToast
 * build a new toast on each call.
 */
package com.lorbedor.presentation.util.toast;

import android.app.Application;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

import javax.inject.Singleton;

@Singleton
public class ToastorImpl implements IToastor {

    private final Application mApplication;
    private Toast mToast;
    private boolean mIsShow = true;

    public ToastorImpl(Application application) {
        mApplication = application;
    }

    @Override
    public boolean isShow() {
        return mIsShow;
    }

    @Override
    public void setIsShow(boolean isShow) {
        mIsShow = isShow;
    }

    @Override
    public void showSingletonToast(int resId) {
        showSingletonToast(mApplication.getResources().getString(resId));
    }

    @Override
    public void showSingletonToast(String content) {
        if (mIsShow) {
            // The first call creates the shared toast. Later calls reset its text and set the
            // duration back to short before showing it again.
            if (mToast == null) {
                mToast = Toast.makeText(mApplication, content, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(content);
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            VdsAgent.showToast(mToast);
        }
    }

    @Override
    public void showToast(int resId) {
        showToast(mApplication.getResources().getString(resId));
    }

    @Override
    public void showToast(String content) {
        if (mIsShow) {
            Toast toast = Toast.makeText(mApplication, content, Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
        }
    }

    @Override
    public void showLongToast(int resId) {
        showLongToast(mApplication.getResources().getString(resId));
    }

    @Override
    public void showLongToast(String content) {
        if (mIsShow) {
            Toast toast = Toast.makeText(mApplication, content, Toast.LENGTH_LONG);
            VdsAgent.showToast(toast);
        }
    }
}
