package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Shows local and server debug values (token, account, push device).
 */
public interface IDebugInfoView extends IBaseView {
    void renderNetDebugInfo(DebugInfoData debugInfoData);
}
