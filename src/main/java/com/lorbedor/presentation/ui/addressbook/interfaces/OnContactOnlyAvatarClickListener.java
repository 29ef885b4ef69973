package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;

/**
 * Tap on a selected contact's avatar.
 */
public interface OnContactOnlyAvatarClickListener {
    void onContactClick(Contact contact, int position);
}
