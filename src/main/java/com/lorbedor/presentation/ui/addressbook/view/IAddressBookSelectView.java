package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Host screen that picks contacts, roles or groups for another screen.
 */
public interface IAddressBookSelectView extends IBaseView {
    void setToolBarTitle();

    void confirmSelect();

    void setSearchMenuItemVisible(boolean isVisible);
}
