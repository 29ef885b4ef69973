package com.lorbedor.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.lorbedor.app.common.LorbedorApp;

/**
 * Reads the app's resources through the application context.
 */
public class ResUtil {
    private ResUtil() {
    }

    private static Context context() {
        return LorbedorApp.getContext();
    }

    public static String getStringRes(int resId) {
        return context().getString(resId);
    }

    public static String getStringRes(int resId, Object... formatArgs) {
        return context().getString(resId, formatArgs);
    }

    public static int getColorRes(int resId) {
        return ContextCompat.getColor(context(), resId);
    }

    /**
     * The drawable, or null for the id 0 (a name that was not found).
     */
    public static Drawable getDrawableRes(int resId) {
        return resId == 0 ? null : ContextCompat.getDrawable(context(), resId);
    }

    /**
     * The id of the app's resource of that name and type, 0 when there is none.
     */
    public static int getIdentifier(String name, String defType) {
        return context().getResources().getIdentifier(name, defType, context().getPackageName());
    }
}
