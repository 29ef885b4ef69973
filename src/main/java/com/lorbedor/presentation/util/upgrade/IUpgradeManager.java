/*
 * Contract for checking for app updates, downloading them quietly, and prompting the user.
 */
package com.lorbedor.presentation.util.upgrade;

import android.app.Activity;

import rx.Observable;

public interface IUpgradeManager {

    Observable<VersionInfo> checkUpgrade();

    void upgradeSilent();

    void showUpgradeDialog(Activity activity, VersionInfo versionInfo);
}
