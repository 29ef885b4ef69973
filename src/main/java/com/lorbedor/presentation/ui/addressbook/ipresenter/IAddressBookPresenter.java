package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the address book home: companies, common contacts and groups.
 */
public interface IAddressBookPresenter extends IPresenter {
    void refresh();

    void refreshWithoutCommonContact();

    void refreshWithCommonGroup();

    void refreshMyGroup();
}
