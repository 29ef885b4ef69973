/*
 * Carries a contact selection back to a screen, which calls check with its own class and id before
 * reading the list.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;
import com.lorbedor.data.model.local.Contact;
import java.util.ArrayList;

/**
 * Contacts picked in AddressBookSelectActivity, addressed to the screen (class and source id) that asked.
 */
public class ContactSelectResultEvent {
    public Class mClass;
    public String mSourceId;
    public ArrayList<Contact> mSelectedContactList;
    /**
     * The constructor does not set this, so it stays false unless a caller assigns it.
     */
    public boolean mIsLeader;

    public ContactSelectResultEvent(Class clazz, String sourceId, ArrayList<Contact> selectedContactList) {
        mClass = clazz;
        mSourceId = sourceId;
        // A null list becomes an empty one, so getSingleSelectedContact never meets null.
        mSelectedContactList = selectedContactList == null ? new ArrayList<Contact>() : selectedContactList;
    }

    public boolean check(Class clazz, String sourceId) {
        // The class is compared by identity, and TextUtils.equals counts two null ids as equal.
        return mClass == clazz && TextUtils.equals(mSourceId, sourceId);
    }

    public Contact getSingleSelectedContact() {
        return mSelectedContactList.isEmpty() ? null : mSelectedContactList.get(0);
    }
}
