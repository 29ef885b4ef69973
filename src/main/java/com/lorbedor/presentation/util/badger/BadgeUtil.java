package com.lorbedor.presentation.util.badger;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Puts the unread count on the launcher icon: on the notification that is shown, and through the
 * badge broadcast that launchers listen to.
 */
public class BadgeUtil {

    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    private BadgeUtil() {
    }

    /**
     * notification may be null when only the icon's count changes; count is the number on the
     * notification, badgeCount the one on the icon.
     */
    public static void sendBadgeNotification(Notification notification, int notificationId, Context context, int count, int badgeCount) {
        if (notification != null) {
            notification.number = Math.max(0, count);
        }
        setBadgeCount(context, Math.max(0, badgeCount));
    }

    public static void resetBadgeCount(Context context) {
        setBadgeCount(context, 0);
    }

    private static void setBadgeCount(Context context, int count) {
        String launcherClass = getLauncherClassName(context);
        if (launcherClass == null) {
            return;
        }
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClass);
        context.sendBroadcast(intent);
    }

    private static String getLauncherClassName(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return null;
        }
        ComponentName component = launch.getComponent();
        return component == null ? null : component.getClassName();
    }
}
