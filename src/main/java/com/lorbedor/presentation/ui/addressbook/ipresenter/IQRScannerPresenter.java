/*
 * Presenter contract that requests the entity behind a scanned QR code string.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IQRScannerPresenter extends IPresenter {
    void getQrCodeEntity(String qrCode);
}
