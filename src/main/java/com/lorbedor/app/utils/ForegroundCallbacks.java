/*
 * Counts started Activities through the application's lifecycle callbacks and notifies listeners
 * when the count leaves or returns to zero. init must run once with the Application before get is
 * used; get throws otherwise. Only start and stop events matter; the other callbacks are empty.
 */
package com.lorbedor.app.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app comes to the foreground (its first screen starts) or goes to the
 * background (its last started screen stops).
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    private static ForegroundCallbacks sInstance;
    /**
     * A copy-on-write list lets listeners be added while a notification loop runs; that loop keeps
     * iterating its earlier snapshot.
     */
    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();
    private int mStarted;

    /**
     * Told when the app changes between foreground and background.
     */
    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    public static ForegroundCallbacks init(Application application) {
        if (sInstance == null) {
            sInstance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(sInstance);
        }
        return sInstance;
    }

    public static ForegroundCallbacks get() {
        if (sInstance == null) {
            throw new IllegalStateException("ForegroundCallbacks.init(Application) has not been called");
        }
        return sInstance;
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old count, so only the change from 0 to 1 reports
        // foreground; a second Activity starting, 1 to 2, reports nothing.
        if (mStarted++ == 0) {
            for (Listener listener : mListeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The positive check keeps the count from going negative if a stop arrives without a
        // matching start; only the change from 1 to 0 reports background.
        if (mStarted > 0 && --mStarted == 0) {
            for (Listener listener : mListeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
