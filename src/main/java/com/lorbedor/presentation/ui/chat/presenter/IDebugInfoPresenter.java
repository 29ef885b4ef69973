package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IDebugInfoPresenter extends IPresenter {
    /**
     * Asks the server what it knows of this account and device.
     */
    void initData();
}
