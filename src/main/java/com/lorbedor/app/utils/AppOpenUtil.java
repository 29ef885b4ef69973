/*
 * Builds ACTION_VIEW and ACTION_SEND intents for local files and web addresses and starts them in
 * another app. Local paths become Uris through getUriFromFile and get a MIME type from
 * getMimeType. Every launch goes through start, which adds the new-task flag and shows a toast
 * instead of crashing when no app can handle the intent. Empty paths or URLs are ignored.
 */
package com.lorbedor.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.dalteza.utils.FileUtil;
import com.lorbedor.R;

import java.io.File;

/**
 * Hands files and links to other apps.
 */
public class AppOpenUtil {
    private AppOpenUtil() {
    }

    /**
     * A content Uri through the app's FileProvider ("&lt;package&gt;.fileprovider"), or a file Uri
     * where no provider is declared.
     */
    public static Uri getUriFromFile(Context context, File file) {
        try {
            // FileProvider throws when no provider has this authority or the file lies outside its
            // configured paths; catching RuntimeException covers both and falls back to a plain
            // file Uri.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (RuntimeException e) {
            return Uri.fromFile(file);
        }
    }

    private static String getMimeType(String path) {
        String ext = FileUtil.getFileExtension(path);
        String type = TextUtils.isEmpty(ext) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "*/*" : type;
    }

    private static void start(Context context, Intent intent) {
        // Needed because the context may be an application context rather than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_app_can_open, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a local file with an app that shows its type, letting the user choose.
     */
    public static void openFile(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUriFromFile(context, file), getMimeType(filePath));
        // Lets the receiving app read the content Uri; without it a FileProvider Uri cannot be
        // opened by the other app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, Intent.createChooser(intent, null));
    }

    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Sends a local file to another app through the system share sheet.
     */
    public static void shareFileDirectly(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getMimeType(filePath));
        intent.putExtra(Intent.EXTRA_STREAM, getUriFromFile(context, new File(filePath)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, Intent.createChooser(intent, null));
    }
}
