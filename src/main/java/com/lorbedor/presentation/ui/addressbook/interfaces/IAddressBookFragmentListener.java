package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.BaseAddressBookFragment;

import java.util.List;

/**
 * Host of the address book fragments in select mode: keeps the selection and stacks the pages.
 */
public interface IAddressBookFragmentListener {
    void gotoNextFragment(BaseAddressBookFragment fragment);

    /**
     * Marks each contact as selected or shielded from the host's selection.
     */
    void checkContactList(List<Contact> contacts);

    void checkGroupList(List<Group> groups);

    void onContactSelected(Contact contact, String eventKey);

    void onContactCancelSelected(Contact contact, String eventKey);

    void onContactAllSelected(List<Contact> contacts, boolean isSelected);

    void onRoleSelected(Contact contact, String eventKey);

    void onRoleCancelSelected(Contact contact, String eventKey);

    void onGroupSelected(Group group, String eventKey);

    void onGroupCancelSelected(Group group, String eventKey);

    void handleConfirmButton(String eventKey);

    void showOverSelectableCountDialog();

    void showSelectedBottomView(boolean isShow);
}
