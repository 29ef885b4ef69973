/*
 * Looks up a single Contact by id on the calling thread, blocking until the contact data emits or
 * completes. It never returns null: a missing or failed lookup yields a placeholder Contact that
 * carries only the requested id.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookSelectView;
import com.lorbedor.presentation.ui.base.BasePresenter;

public class AddressBookSelectPresenter<T extends IAddressBookSelectView> extends BasePresenter<T> implements IAddressBookSelectPresenter {
    private final ContactViewData mContactViewData;

    public AddressBookSelectPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    @Override
    public Contact getContact(String contactId) {
        Contact contact = null;
        try {
            // toBlocking blocks the current thread. firstOrDefault(null) gives null when the
            // source completes without emitting, and an emitted error is rethrown as a
            // RuntimeException.
            contact = mContactViewData.getContact(contactId).toBlocking().firstOrDefault(null);
        } catch (RuntimeException e) {
            // A failed lookup is treated the same as a missing contact.
            contact = null;
        }
        if (contact == null) {
            // Placeholder case: for id "42" with no match, the result is a new Contact whose
            // contactId is "42" and whose other fields keep their defaults.
            contact = new Contact();
            contact.contactId = contactId;
        }
        return contact;
    }
}
