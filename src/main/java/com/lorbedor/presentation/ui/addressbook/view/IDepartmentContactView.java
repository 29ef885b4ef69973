/*
 * View contract for picking within a department. It receives the member list and contact selection
 * events, and answers checkIsAllSelect with a boolean.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * Members of one department, in pick mode.
 */
public interface IDepartmentContactView extends IBaseView {
    boolean checkIsAllSelect();

    void updateDepartmentContact(List<Contact> companyContacts);

    void updateContactList(SelectContactEvent event);
}
