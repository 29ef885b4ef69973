/*
 * Callbacks a settings presenter drives with ready values, such as the cache size as a String and
 * a VersionInfo for the upgrade dialog.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

/**
 * System settings: language, cache, upgrade, address book reset and push details.
 */
public interface ISystemSettingView extends IBaseView {
    /**
     * The setting arrives as a plain Object, so the view must know which type to expect.
     */
    void refreshSetting(Object setting);

    void renderCacheSize(String cacheSize);

    void finishClearCache();

    void restartApp();

    void showUpgradeDialog(VersionInfo versionInfo);

    void rendetPushInfo(DebugInfoData debugInfoData);
}
