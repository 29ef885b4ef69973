/*
 * Serves string, colour, dimension and resource-id lookups through the Context given at
 * construction. Lookups by name are resolved against the app's own package name.
 */
package com.lorbedor.presentation.util.res;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.lorbedor.data.util.IResUtil;

public class ResUtilImpl implements IResUtil {
    private final Context mContext;

    public ResUtilImpl(Context context) {
        mContext = context;
    }

    @Override
    public String getString(int resId) {
        return mContext.getString(resId);
    }

    @Override
    public String getString(int resId, Object... formatArgs) {
        return mContext.getString(resId, formatArgs);
    }

    @Override
    public int getStringRes(String name) {
        return getIdentifier(name, "string");
    }

    @Override
    public int getColor(int resId) {
        // ContextCompat uses the theme-aware call on newer platforms and the older Resources call
        // elsewhere.
        return ContextCompat.getColor(mContext, resId);
    }

    @Override
    public int getColorRes(String name) {
        return getIdentifier(name, "color");
    }

    @Override
    public int getDrawableRes(String name) {
        return getIdentifier(name, "drawable");
    }

    @Override
    public int getDimensionPixelSize(int resId) {
        return mContext.getResources().getDimensionPixelSize(resId);
    }

    @Override
    public int getIdentifier(String name, String defType) {
        // Returns 0 when no resource of that name and type exists, so getStringRes, getColorRes
        // and getDrawableRes also give 0 for unknown names.
        return mContext.getResources().getIdentifier(name, defType, mContext.getPackageName());
    }
}
