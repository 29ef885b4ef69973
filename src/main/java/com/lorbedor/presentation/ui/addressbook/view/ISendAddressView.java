package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.map.Location;

/**
 * Picks (or uploads) a location on the map, with nearby places listed.
 */
public interface ISendAddressView extends IBaseView {
    void showSuccess();

    void ShowFailed(String error);

    void showLocationNull();

    void hideLocationNull();

    void updataLocation(Location event);
}
