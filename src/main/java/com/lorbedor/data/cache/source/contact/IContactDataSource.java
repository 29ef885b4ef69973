package com.lorbedor.data.cache.source.contact;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.ContactStamp;

import java.util.List;

import rx.Observable;

/**
 * Colleagues and friends of the current user kept on the device, per company.
 */
public interface IContactDataSource {

    /**
     * The stored contact, or null.
     */
    Observable<Contact> getContact(String contactId);

    Observable<List<Contact>> getCompanyContacts(String companyId);

    /**
     * Stored contacts matching the keywords, in one company or (companyId null) in all.
     */
    Observable<List<Contact>> searchContact(String keywords, String companyId);

    /**
     * Stores the colleagues of a company that the server returns, in place of the stored ones, and
     * the version they bring.
     */
    Observable<Boolean> updateCompanyContact(String companyId, ContactStamp contactStamp);

    /**
     * Stores the friends that the server returns, in place of the stored ones, and the version they
     * bring.
     */
    boolean updateCompanyMyFriend(ContactStamp contactStamp);
}
