/*
 * Declares resource lookups: strings (optionally formatted), colors and sizes by id, and ids found
 * by name and type.
 */
package com.lorbedor.data.util;

/**
 * Reads the app's resources.
 */
public interface IResUtil {

    String getString(int resId);

    String getString(int resId, Object... formatArgs);

    int getStringRes(String name);

    int getColor(int resId);

    int getColorRes(String name);

    int getDrawableRes(String name);

    int getDimensionPixelSize(int resId);

    int getIdentifier(String name, String defType);
}
