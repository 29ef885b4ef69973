package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISendWifiPresenter extends IPresenter {
    /**
     * Uploads the attendance Wi-Fi (JSON) for the device that showed the QR code.
     */
    void uploadWifi(String wifi, String uniqueId);
}
