package com.lorbedor.presentation.util.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DialogBuilder;

public class GPSUtil {
    private GPSUtil() {
    }

    /**
     * True when location by GPS or by network is switched on.
     */
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Opens the system's location settings for a result, from the fragment when one is given,
     * else from the activity.
     */
    public static void openGPSSetting(Fragment fragment, Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Asks the user to switch location on, opening the settings on consent.
     */
    public static void showRequestGPSDialog(final Activity activity, final int requestCode) {
        new DialogBuilder(activity)
                .content(R.string.need_open_gps)
                .positiveText(R.string.go_to_settings)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        openGPSSetting(null, activity, requestCode);
                    }
                })
                .show();
    }
}
