/*
 * Holds the link to the hosting activity's selection listener and turns taps on contacts and
 * groups into select and cancel callbacks on it. onAttach takes the listener only when the context
 * implements IAddressBookFragmentListener, and onDetach clears it, so every helper checks it for
 * null. Subclasses call these helpers from their click handlers and after their lists load.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.Context;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;

import java.util.List;

/**
 * Base of the address book pages. In select mode (any mode above 0) taps go to the hosting
 * IAddressBookFragmentListener, which keeps the selection.
 */
public abstract class BaseAddressBookFragment extends BaseFragmentV2 {

    protected IAddressBookFragmentListener mFragmentListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IAddressBookFragmentListener) {
            mFragmentListener = (IAddressBookFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding an activity it is no longer
        // attached to.
        mFragmentListener = null;
    }

    protected boolean isSelect(int selectMode) {
        return selectMode > 0;
    }

    /**
     * Toggles the contact (or role, when it carries a roleId) and tells the host.
     */
    protected void selectContact(Contact contact, String eventKey) {
        // Shielded contacts cannot be toggled, and with no listener nothing changes, so the flag
        // and the host never disagree.
        if (contact == null || contact.isShield || mFragmentListener == null) {
            return;
        }
        // A contact counts as a role only when roleId is non-empty and contactId is empty; an
        // entry with both ids is handled as a contact.
        boolean isRole = !TextUtils.isEmpty(contact.roleId) && TextUtils.isEmpty(contact.contactId);
        contact.isSelected = !contact.isSelected;
        if (contact.isSelected) {
            if (isRole) {
                mFragmentListener.onRoleSelected(contact, eventKey);
            } else {
                mFragmentListener.onContactSelected(contact, eventKey);
            }
        } else {
            if (isRole) {
                mFragmentListener.onRoleCancelSelected(contact, eventKey);
            } else {
                mFragmentListener.onContactCancelSelected(contact, eventKey);
            }
        }
    }

    protected void selectGroup(Group group, String eventKey) {
        if (group == null || mFragmentListener == null) {
            return;
        }
        group.isSelected = !group.isSelected;
        if (group.isSelected) {
            mFragmentListener.onGroupSelected(group, eventKey);
        } else {
            mFragmentListener.onGroupCancelSelected(group, eventKey);
        }
    }

    /**
     * Selects or clears every contact of the list that is not shielded.
     */
    protected void selectAllContact(List<Contact> contacts, boolean isSelected) {
        if (contacts == null) {
            return;
        }
        // Shielded entries keep their flag, yet the whole list, shielded ones included, goes to
        // the host; with no listener the flags still change.
        for (Contact contact : contacts) {
            if (!contact.isShield) {
                contact.isSelected = isSelected;
            }
        }
        if (mFragmentListener != null) {
            mFragmentListener.onContactAllSelected(contacts, isSelected);
        }
    }

    protected void checkContactList(List<Contact> contacts) {
        // Hands the freshly loaded list to the host to check; a null list or a missing host is
        // skipped.
        if (mFragmentListener != null && contacts != null) {
            mFragmentListener.checkContactList(contacts);
        }
    }

    protected void checkGroupList(List<Group> groups) {
        if (mFragmentListener != null && groups != null) {
            mFragmentListener.checkGroupList(groups);
        }
    }
}
