/*
 * Installs, once per process, an activity lifecycle listener and a default uncaught-exception
 * handler that share static state. The listener records the latest created or resumed activity
 * class and counts started activities. The handler reads both to either pass the crash to the
 * earlier handler or open the error activity in a fresh task and kill the process. The setters
 * only change fields read at crash time, so they work before or after install.
 */
package com.lorbedor.app.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import java.util.Arrays;
import java.util.List;

/**
 * After an uncaught exception, starts the error screen in place of the crashed one and ends the
 * process. A crash while the app is in the background only starts it when allowed, and a crash
 * in a white-listed screen is left to the previous handler.
 */
public final class CustomActivityOnCrash {

    private static boolean sLaunchErrorActivityWhenInBackground = true;
    private static Class<? extends Activity> sErrorActivityClass;
    private static List<Class<? extends Activity>> sWhiteListActivities = Arrays.asList();
    private static boolean sInstalled;
    /**
     * Set on create and on resume, and never cleared, so it names the latest such activity even
     * after it has stopped.
     */
    private static Class<? extends Activity> sLastActivityClass;
    /**
     * Started minus stopped activities; zero or less means no screen is visible, which the handler
     * treats as background.
     */
    private static int sStartedActivities;

    private CustomActivityOnCrash() {
    }

    public static void install(Context context) {
        // Repeat calls return early so the handler is never wrapped around itself; lifecycle
        // callbacks need an Application, so other contexts are skipped.
        if (sInstalled || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        sInstalled = true;
        final Context appContext = context.getApplicationContext();
        ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sLastActivityClass = activity.getClass();
            }

            @Override
            public void onActivityStarted(Activity activity) {
                sStartedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sLastActivityClass = activity.getClass();
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                sStartedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // Captured before replacing it, so crashes the error screen should not handle still reach
        // the earlier handler.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                boolean inBackground = sStartedActivities <= 0;
                boolean whiteListed = sLastActivityClass != null && sWhiteListActivities.contains(sLastActivityClass);
                // No error activity set, a white-listed last activity, or a background crash with
                // background launching off all hand the crash to the previous handler; with none,
                // nothing more is done here.
                if (sErrorActivityClass == null || whiteListed || (inBackground && !sLaunchErrorActivityWhenInBackground)) {
                    if (previous != null) {
                        previous.uncaughtException(thread, throwable);
                    }
                    return;
                }
                Intent intent = new Intent(appContext, sErrorActivityClass);
                // NEW_TASK is required to start from the application context, and CLEAR_TASK drops
                // the crashed task's back stack so only the error screen remains.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                appContext.startActivity(intent);
                // Killing the process right after the start request means no state from the
                // crashed process carries over to the error screen.
                Process.killProcess(Process.myPid());
            }
        });
    }

    public static void setLaunchErrorActivityWhenInBackground(boolean launch) {
        sLaunchErrorActivityWhenInBackground = launch;
    }

    public static void setErrorActivityClass(Class<? extends Activity> errorActivityClass) {
        sErrorActivityClass = errorActivityClass;
    }

    @SafeVarargs
    public static void setWhiteListActivities(Class<? extends Activity>... activities) {
        // Replaces the whole list; membership is tested against the exact last activity class, so
        // subclasses of listed classes do not match.
        sWhiteListActivities = Arrays.asList(activities);
    }
}
