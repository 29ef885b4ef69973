/*
 * Lists the callbacks a colleague-directory screen receives from its presenter, plus an EventBus
 * subscriber for contact selection events.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.model.Department;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface ICompanyColleagueView extends IBaseView {
    @Subscribe
    void updateContactList(SelectContactEvent event);

    /**
     * The department, subordinate, group and all-colleague loads each have a matching Failed
     * callback. The name-only department list and updateAllRoles have none.
     */
    void updateDepartment(List<Department> departmentList);

    void updateDepartmentFailed();

    void updateDepartmentOnlyName(List<String> departmentList);

    void updateSubordinate(List<Contact> contactList);

    void updateSubordinateFailed();

    void updateGroup(List<Group> groupList);

    void updateGroupFailed();

    void updateAllColleague(List<Contact> contactList);

    void updateAllColleagueFailed();

    void updateAllRoles(List<Contact> contactList);

    void gotoContactDetailPage(Contact contact);
}
