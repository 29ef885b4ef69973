package com.lorbedor.presentation.util.system;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DialogBuilder;

public class DeviceUtil {
    private DeviceUtil() {
    }

    /**
     * The system screen of this app's details, where its permissions are granted.
     */
    public static Intent getPermissionIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The system screen where apps are let run in the background (battery optimisation).
     */
    public static Intent getWhiteListSetting() {
        Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Tells the user a permission is missing and offers the app's settings screen to grant it.
     */
    public static void showNoPermissionDialog(final Context context, String message) {
        new DialogBuilder(context)
                .title(R.string.permission_denied)
                .content(message)
                .positiveText(R.string.go_to_settings)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        context.startActivity(getPermissionIntent(context));
                    }
                })
                .show();
    }
}
