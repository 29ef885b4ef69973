package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Choose the push channel and show the registration state.
 */
public interface IPushSettingsView extends IBaseView {
    void updateDebugInfoData(DebugInfoData debugInfoData);

}
