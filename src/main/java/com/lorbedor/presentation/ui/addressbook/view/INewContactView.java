/*
 * View contract that receives both contact lists in one call, can be told that the list changed,
 * and handles ignoring a single recommended contact.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Friend requests and recommended contacts.
 */
public interface INewContactView extends IBaseView {
    void updateList(List<Contact> newContacts, List<Contact> commendContacts);

    void notifyListChanged();

    void ignoreCommendContact(Contact contact);
}
