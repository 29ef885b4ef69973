/*
 * Converts density-independent pixels to pixels by the display density, e.g. 12dp is 24px at
 * density 2.
 */
package com.lorbedor.bubble.utils;

import android.content.Context;

public class ViewUtils {
    private ViewUtils() {
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
