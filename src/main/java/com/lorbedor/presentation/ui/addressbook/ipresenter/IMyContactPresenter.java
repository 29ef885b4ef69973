package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IMyContactPresenter extends IPresenter {
    /**
     * Loads the user's friends (common contacts).
     */
    void loadContacts();
}
