package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;

/**
 * Tap on a selected role's avatar.
 */
public interface OnRoleOnlyAvatarClickListener {
    void onRoleClick(Contact role, int position);
}
