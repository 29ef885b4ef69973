/*
 * Stores and searches contacts per company in the local database, where the "my friends" list is
 * held as the contacts of the friends pseudo-company. Reads go through DbHelper and are ordered by
 * Contact's natural order. Writes replace a company's whole contact list and store the version the
 * server sent with it in that company's timestamp, the value CompanyDataSourceImpl carries over on
 * company updates.
 */
package com.lorbedor.data.cache.source.contact;

import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Company_Table;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Contact_Table;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.util.PinYinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ContactDataSourceImpl implements IContactDataSource {

    private final DbHelper mDbHelper;

    @Inject
    public ContactDataSourceImpl(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public Observable<Contact> getContact(String contactId) {
        return mDbHelper.selectSingle(Contact.class, Contact_Table.contactId.eq(contactId));
    }

    @Override
    public Observable<List<Contact>> getCompanyContacts(String companyId) {
        return mDbHelper.select(Contact.class, Contact_Table.companyId.eq(companyId))
                .map(new Func1<List<Contact>, List<Contact>>() {
                    @Override
                    public List<Contact> call(List<Contact> contacts) {
                        // Sorts the list in place with Contact's own compareTo.
                        Collections.sort(contacts);
                        return contacts;
                    }
                });
    }

    @Override
    public Observable<List<Contact>> searchContact(final String keywords, String companyId) {
        // A null companyId searches every company, so a contact stored under several companies can
        // come back more than once; the id check below keeps only the first.
        Observable<List<Contact>> source = companyId == null
                ? mDbHelper.select(Contact.class)
                : mDbHelper.select(Contact.class, Contact_Table.companyId.eq(companyId));
        return source.map(new Func1<List<Contact>, List<Contact>>() {
            @Override
            public List<Contact> call(List<Contact> contacts) {
                List<Contact> result = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                // The keywords are lowered with Locale.ROOT, so the result does not depend on the
                // device language. With null or empty keywords, lower is "", which every string
                // contains, so the pinyin test then matches each contact whose fullName is not
                // empty.
                String lower = keywords == null ? "" : keywords.toLowerCase(Locale.ROOT);
                for (Contact contact : contacts) {
                    boolean match = contact.contains(keywords)
                            || (!TextUtils.isEmpty(contact.fullName) && PinYinUtil.getPingYin(contact.fullName).contains(lower));
                    if (match && !ids.contains(contact.contactId)) {
                        ids.add(contact.contactId);
                        result.add(contact);
                    }
                }
                Collections.sort(result);
                return result;
            }
        });
    }

    @Override
    public Observable<Boolean> updateCompanyContact(final String companyId, final ContactStamp contactStamp) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Runs update only on subscription, whereas updateCompanyMyFriend below runs it at
                // once on the caller's thread.
                return update(companyId, contactStamp);
            }
        });
    }

    @Override
    public boolean updateCompanyMyFriend(ContactStamp contactStamp) {
        return update(Company.MY_FRIEND_COMPANY, contactStamp);
    }

    private boolean update(String companyId, ContactStamp contactStamp) {
        // A null stamp writes nothing and returns false. A stamp with null contacts still clears
        // the company's contacts and stores its version.
        if (contactStamp == null) {
            return false;
        }
        List<Contact> contacts = contactStamp.contacts == null ? new ArrayList<Contact>() : contactStamp.contacts;
        for (Contact contact : contacts) {
            contact.companyId = companyId;
            contact.updateInitial();
        }
        // Reuses the stored company row, so only its timestamp changes. When no row exists a new
        // one is made, using the one-argument constructor for the friends pseudo-company.
        Company company = mDbHelper.selectSingleNormal(Company.class, Company_Table.companyId.eq(companyId));
        if (company == null) {
            company = Company.MY_FRIEND_COMPANY.equals(companyId) ? new Company("") : new Company(companyId, null);
        }
        company.timestamp = contactStamp.timestamp;
        // The server's list replaces the stored one: a contact it no longer returns is dropped.
        mDbHelper.delete(Contact.class, Contact_Table.companyId.eq(companyId));
        return mDbHelper.save(contacts, company);
    }
}
