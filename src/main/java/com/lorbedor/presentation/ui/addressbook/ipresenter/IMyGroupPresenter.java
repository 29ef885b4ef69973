package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IMyGroupPresenter extends IPresenter {
    /**
     * Loads every group the user belongs to.
     */
    void loadGroups();
}
