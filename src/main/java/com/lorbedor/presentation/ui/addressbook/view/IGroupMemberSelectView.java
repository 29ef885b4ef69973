package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IGroupMemberSelectView extends IBaseView {
    void updateContactList(SelectContactEvent event);
}
