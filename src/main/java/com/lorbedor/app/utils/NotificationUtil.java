/*
 * Builds NotificationCompat builders that all post to one channel. The two short overloads feed
 * into the full one: the first reads sound and vibration from the "key" preference file and always
 * turns auto-cancel on, and the avatar overload adds a large icon on top of that. The full
 * overload first makes sure the channel exists (Android 8.0 and later), then sets the shared look:
 * launcher icon, expandable text, the current time and the requested default effects.
 */
package com.lorbedor.app.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.lorbedor.R;

/**
 * Builds the app's notifications. Sound and vibration follow the settings "notification_sound"
 * and "notification_shake" (both on by default) unless given.
 */
public class NotificationUtil {
    /**
     * The system keeps a channel's settings once it exists, so a new id here creates a separate
     * channel rather than updating this one.
     */
    private static final String CHANNEL_ID = "lorbedor_message";
    /**
     * Name of the shared-preferences file the settings are read from; it must match the file the
     * settings screen writes, or both switches fall back to on.
     */
    private static final String PREFERENCE_FILE = "key";

    private NotificationUtil() {
    }

    public static NotificationCompat.Builder generateNotifyBuilder(Context context, String title, String content, PendingIntent pendingIntent) {
        // A missing setting reads as true, so a fresh install gets both sound and vibration.
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
        return generateNotifyBuilder(context, title, content, pendingIntent,
                preferences.getBoolean("notification_sound", true),
                preferences.getBoolean("notification_shake", true), true);
    }

    /**
     * As above, with the sender's avatar as the large icon.
     */
    public static NotificationCompat.Builder generateNotifyBuilder(Context context, Bitmap largeIcon, String title, String content, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = generateNotifyBuilder(context, title, content, pendingIntent);
        // With a null bitmap no large icon is set, so the notification shows only the small
        // launcher icon.
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        return builder;
    }

    public static NotificationCompat.Builder generateNotifyBuilder(Context context, String title, String content, PendingIntent pendingIntent,
                                                                   boolean sound, boolean vibrate, boolean autoCancel) {
        // Runs on every build; the check inside keeps it to a single creation.
        ensureChannel(context);
        // Lights are always on; sound and vibration are OR'd in as flags, e.g. sound on and
        // vibrate off gives DEFAULT_LIGHTS | DEFAULT_SOUND.
        int defaults = NotificationCompat.DEFAULT_LIGHTS;
        if (sound) {
            defaults |= NotificationCompat.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= NotificationCompat.DEFAULT_VIBRATE;
        }
        // BigTextStyle repeats the content so the expanded notification shows the full text
        // instead of one cut line. On Android 8.0 and later the platform takes sound and vibration
        // from the channel, not from these defaults.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setDefaults(defaults)
                .setAutoCancel(autoCancel);
    }

    private static void ensureChannel(Context context) {
        // Notification channels and their manager methods exist only from API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created only when it is absent, so its HIGH importance applies just at
        // first creation and later calls do not reset what the user chose.
        if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_message), NotificationManager.IMPORTANCE_HIGH));
        }
    }
}
