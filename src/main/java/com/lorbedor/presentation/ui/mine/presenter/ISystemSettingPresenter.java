/*
 * System settings actions: load settings, change language, compute or clear the cache, check for
 * updates, reset the address book, and read the device's push info.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISystemSettingPresenter extends IPresenter {
    void loadSetting();

    void changeLanguage(int lang);

    void calcCacheSize();

    void clearCache();

    void checkUpdate();

    void resetAddressBook();

    void getDevicePushInfo();
}
