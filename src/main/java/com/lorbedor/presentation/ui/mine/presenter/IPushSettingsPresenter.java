package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IPushSettingsPresenter extends IPresenter {
    /**
     * Asks the server which push device and token it holds for this account.
     */
    void getDebugTokenInfo();
}
