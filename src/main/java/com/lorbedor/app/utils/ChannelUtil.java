/*
 * Reads the channel name from the manifest meta-data once and caches it in a static field for the
 * life of the process.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The distribution channel the build was made for, from the manifest's "UMENG_CHANNEL"
 * meta-data.
 */
public class ChannelUtil {
    private static final String DEFAULT_CHANNEL = "official";
    private static String sChannel;

    private ChannelUtil() {
    }

    public static String getChannel(Context context) {
        if (sChannel != null) {
            return sChannel;
        }
        String channel = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get("UMENG_CHANNEL");
            // String.valueOf also covers meta-data stored as a number rather than a string.
            channel = value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // A missing or empty value is cached as "official", so later calls skip the package lookup
        // too.
        sChannel = TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
        return sChannel;
    }
}
