/*
 * View contract for the address book home. It receives the company, contact and group lists
 * together in one call, and has further methods that take unread-count, company-creation and
 * selection event objects.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import java.util.List;

/**
 * Address book home: companies, common contacts and groups.
 */
public interface IAddressBookView extends IBaseView {
    void updatePage(List<Company> companyList, List<Contact> contactList, List<Group> groupList);

    void refresh();

    /**
     * This overloads onEventUnReadCountUpdated with the next method. The argument's type alone
     * picks which one is called; here it is a CompanyCreateEvent.
     */
    void onEventUnReadCountUpdated(CompanyCreateEvent event);

    void onEventUnReadCountUpdated(EventUnReadCountUpdated event);

    void updateContactList(SelectContactEvent event);

    void updateGroupList(SelectGroupEvent event);
}
