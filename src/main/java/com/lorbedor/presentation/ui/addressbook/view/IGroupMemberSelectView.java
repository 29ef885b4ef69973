/*
 * View contract for picking group members. It receives the members as a contact list and also
 * takes contact selection events.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

public interface IGroupMemberSelectView extends IBaseView {
    void updateGroupMember(List<Contact> contacts);

    void updateContactList(SelectContactEvent event);
}
