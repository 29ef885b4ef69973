package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;

/**
 * Tap on a contact row.
 */
public interface OnContactItemClickListener {
    void onContactItemClick(int position, Contact contact);
}
