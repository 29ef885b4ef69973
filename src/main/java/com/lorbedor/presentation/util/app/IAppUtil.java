/*
 * Contract for checking installed packages and requesting media-scanner indexing of a file.
 */
package com.lorbedor.presentation.util.app;

import android.net.Uri;
import android.support.annotation.NonNull;

public interface IAppUtil {
    boolean checkAppInstalled(String appPackageName);

    void notifyMediaToScan(@NonNull Uri mediaFile);
}
