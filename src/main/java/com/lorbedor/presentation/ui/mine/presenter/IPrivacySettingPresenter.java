package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IPrivacySettingPresenter extends IPresenter {
    void loadSetting();

    /**
     * type is IPassportRepository.SettingType: 9 hides the mobile number, 10 the email.
     */
    void updateSetting(int type, boolean value);
}
