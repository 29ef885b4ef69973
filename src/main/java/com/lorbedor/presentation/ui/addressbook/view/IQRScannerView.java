/*
 * Callbacks from QR scanning and from the lookup of a scanned code, including the cases where no
 * code or no camera is found.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IQRScannerView extends IBaseView {
    void onQRCodeRead(String text);

    void handleScanResult(String text, InvitationQrcodeEntity entity);

    void onQRCodeNotFoundOnCamImage();

    void onCameraNotFound();
}
