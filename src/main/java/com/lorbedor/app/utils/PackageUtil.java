/*
 * Reads the installed app's version name from the package manager, giving an empty string when the
 * lookup fails or the package declares no name.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {
    private PackageUtil() {
    }

    /**
     * The app's version name, "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
