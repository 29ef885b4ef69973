package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Uploads the Wi-Fi used for attendance check-in.
 */
public interface ISendWifiView extends IBaseView {
    void showUploadSuccess();
}
