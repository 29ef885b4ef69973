// Stand-in for the Xiaomi MiPush SDK (not served here): no MiPush service runs here, so nothing registers; only the members lorbedor calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }

    public static void clearNotification(Context context) {
    }

    /**
     * Null: the device is not registered.
     */
    public static String getRegId(Context context) {
        return null;
    }
}
