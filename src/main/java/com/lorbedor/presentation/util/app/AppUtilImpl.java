/*
 * Wraps a Context to answer two app-level questions through Android services: whether a package is
 * installed, found by scanning the PackageManager's list of installed packages, and asking the
 * system media scanner to index a file by broadcasting a scan intent.
 */
package com.lorbedor.presentation.util.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.List;

public class AppUtilImpl implements IAppUtil {

    private final Context mContext;

    public AppUtilImpl(Context context) {
        mContext = context;
    }

    @Override
    public boolean checkAppInstalled(String appPackageName) {
        boolean result = false;
        // A null name skips the lookup and reports false; otherwise the first exact match on
        // packageName ends the loop.
        if (appPackageName != null) {
            PackageManager manager = mContext.getPackageManager();
            List<PackageInfo> infoList = manager.getInstalledPackages(0);
            for (PackageInfo info : infoList) {
                if (appPackageName.equals(info.packageName)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void notifyMediaToScan(@NonNull Uri mediaFile) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(mediaFile);
        mContext.sendBroadcast(mediaScanIntent);
    }
}
