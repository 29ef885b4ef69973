/*
 * Small app-wide helpers for the clipboard, the installed version code and opening the app's store
 * page; each catches the failure it expects and falls back instead of throwing.
 */
package com.lorbedor.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.lorbedor.app.common.LorbedorApp;

public class AppUtil {
    private AppUtil() {
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copy(String text) {
        Context context = LorbedorApp.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // A null text is copied as an empty string, and nothing happens when no clipboard
            // service is returned.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * The app's version code, 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Opens the app's page in an app store, or on the web when no store is installed.
     */
    public static void score(Activity activity) {
        String pkg = activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Tries the store app's market: scheme first; when nothing handles it, the web store
            // page is opened instead, and if that too finds no handler the call does nothing.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            try {
                activity.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
