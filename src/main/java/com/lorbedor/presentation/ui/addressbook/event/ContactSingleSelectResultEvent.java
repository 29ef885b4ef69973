/*
 * Holds one selected contact, which is set directly on the public field.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import com.lorbedor.data.model.local.Contact;

public class ContactSingleSelectResultEvent {
    public Contact mSelectContact;
}
