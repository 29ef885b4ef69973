/*
 * Returns one chosen contact to the screen named by a class and source id, storing the contact as
 * given without a null check.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import com.lorbedor.data.model.local.Contact;

public class KnowledgeAdminSelectResultEvent {
    public Class mClass;
    public String mSourceId;
    public Contact mContact;

    public KnowledgeAdminSelectResultEvent(Class clazz, String sourceId, Contact contact) {
        mClass = clazz;
        mSourceId = sourceId;
        mContact = contact;
    }
}
