package com.lorbedor.presentation.ui.share.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * "Recommend the app" page: shows the user's spread link and its QR code.
 */
public interface IAmbassadorView extends IBaseView {
    void loadData(String data);
}
