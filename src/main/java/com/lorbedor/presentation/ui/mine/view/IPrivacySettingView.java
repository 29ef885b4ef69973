package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Whether colleagues see the user's mobile number and email.
 */
public interface IPrivacySettingView extends IBaseView {
    void renderSetting(boolean isPrivateMobile, boolean isPrivateEmail);
}
