/*
 * View contract for the user's contacts. MyContactPresenter calls renderContacts with the sorted
 * list, and the other methods take selection, filter and search events.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import java.util.List;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactFilterEvent;
import com.lorbedor.presentation.ui.addressbook.event.SearchContactEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IMyContactView extends IBaseView {
    void updateContactList(SelectContactEvent event);

    void filterContactList(ContactFilterEvent event);

    void onSearchContact(SearchContactEvent event);

    void renderContacts(List<Contact> contacts);
}
