/*
 * Converts dp to pixels and reads the screen size and status bar height from the context's
 * resources.
 */
package com.dalteza.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dp2Px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 1.5dp at
        // density 3 is 4.5, plus 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthPixel(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeightPixel(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * The system's status bar height, 0 when the system names none.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the framework has no dimen of that name.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
