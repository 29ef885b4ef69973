package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Group;

/**
 * Tap on a selected group's avatar.
 */
public interface OnGroupOnlyAvatarClickListener {
    void onGroupClick(Group group, int position);
}
