/*
 * Holds one Context set by init and reads the display metrics from it on each call. init must run
 * before dp2Px or the screen size getters, which otherwise throw IllegalStateException.
 * getStatusBarHeight uses the context passed in instead.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes, read once from the application context by {@link #init(Context)}.
 */
public class DisplayUtil {
    private static Context sContext;

    private DisplayUtil() {
    }

    public static void init(Context context) {
        // Falls back to the given context when it has no application context.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static DisplayMetrics metrics() {
        if (sContext == null) {
            throw new IllegalStateException("DisplayUtil.init(Context) has not been called");
        }
        return sContext.getResources().getDisplayMetrics();
    }

    public static int dp2Px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getScreenWidthPixel() {
        return metrics().widthPixels;
    }

    public static int getScreenHeightPixel() {
        return metrics().heightPixels;
    }

    /**
     * The system's status bar height, 0 when the system names none.
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the dimension by name among the platform's resources; getIdentifier returns 0
        // when no such resource exists.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
