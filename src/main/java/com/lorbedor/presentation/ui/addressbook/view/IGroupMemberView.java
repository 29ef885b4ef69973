/*
 * View contract with one method, which receives a group's members as contacts.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

public interface IGroupMemberView extends IBaseView {
    void updateGroupMember(List<Contact> contacts);
}
