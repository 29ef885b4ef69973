package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISendAddressPresenter extends IPresenter {
    /**
     * Uploads the attendance addresses (JSON) for the device that showed the QR code.
     */
    void uploadAddress(String address, String uniqueId);
}
