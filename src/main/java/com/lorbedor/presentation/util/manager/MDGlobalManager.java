package com.lorbedor.presentation.util.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.IMDGlobalManagerElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds whether a user is signed in and tells the registered elements, on the main thread, when
 * that changes or the company list is updated.
 */
public class MDGlobalManager implements IMDGlobalManager {

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<IMDGlobalManagerElement> mElements = new ArrayList<>();
    private volatile boolean mIsLogin;

    public MDGlobalManager(Context context) {
        mContext = context;
    }

    @Override
    public synchronized void registerEngine(IMDGlobalManagerElement element) {
        if (element != null && !mElements.contains(element)) {
            mElements.add(element);
        }
    }

    /**
     * Tells the elements once per sign-in; a repeated call while signed in does nothing.
     */
    @Override
    public void login() {
        if (mIsLogin) {
            return;
        }
        mIsLogin = true;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (IMDGlobalManagerElement element : elements()) {
                    element.onLogin();
                }
            }
        });
    }

    @Override
    public void logout(final String errorMsg) {
        if (!mIsLogin) {
            return;
        }
        mIsLogin = false;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (IMDGlobalManagerElement element : elements()) {
                    element.onLogout(errorMsg);
                }
            }
        });
    }

    @Override
    public boolean isLogin() {
        return mIsLogin;
    }

    @Override
    public void companyListUpdate(final List<Company> companyList) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (IMDGlobalManagerElement element : elements()) {
                    element.onCompanyListUpdate(companyList);
                }
            }
        });
    }

    private synchronized List<IMDGlobalManagerElement> elements() {
        return new ArrayList<>(mElements);
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }
}
