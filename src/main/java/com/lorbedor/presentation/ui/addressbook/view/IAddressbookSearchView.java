/*
 * View contract for address book search that renders a contact list and takes contact and group
 * selection events through its two update methods.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import java.util.List;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAddressbookSearchView extends IBaseView {
    void updateContactList(SelectContactEvent event);

    void updateGroupList(SelectGroupEvent event);

    void renderContacts(List<Contact> contacts);
}
