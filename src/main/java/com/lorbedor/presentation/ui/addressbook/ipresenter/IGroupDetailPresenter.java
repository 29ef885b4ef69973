package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IGroupDetailPresenter extends IPresenter {
    /**
     * Finds the group among the user's groups and shows it.
     */
    void loadGroup(String groupId);
}
