// Stand-in for the Xiaomi MiPush SDK (not served here): no MiPush service runs here; registering and
// setting an alias succeed at once and their results reach the app's PushMessageReceiver as the
// SDK's broadcast (see PushMessageReceiver); only the members lorbedor calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class MiPushClient {

    /** What the SDK broadcasts to the app's receiver. */
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    private static String sRegId;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        sRegId = UUID.randomUUID().toString();
        command(context, "register");
    }

    public static void unregisterPush(Context context) {
        sRegId = null;
    }

    public static void setAlias(Context context, String alias, String category) {
        command(context, "set-alias");
    }

    private static void command(Context context, String command) {
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra("message_type", "command").putExtra("command", command));
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }

    public static void clearNotification(Context context) {
    }

    /**
     * Null: the device is not registered.
     */
    public static String getRegId(Context context) {
        return sRegId;
    }
}
