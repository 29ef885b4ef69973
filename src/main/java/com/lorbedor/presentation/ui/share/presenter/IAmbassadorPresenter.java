package com.lorbedor.presentation.ui.share.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAmbassadorPresenter extends IPresenter {
    void getAmbassadorSpreadUrl();

    /**
     * Shares the spread link; channel 0 WeChat, 1 WeChat moments, 2 QQ, 3 QQ zone.
     */
    void shareAmbassador(String url, int channel);
}
