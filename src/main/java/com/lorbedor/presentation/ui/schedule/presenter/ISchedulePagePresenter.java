/*
 * Interface that ScheduleModule binds to SchedulePagePresenter, built from company view data,
 * covering a tab-based init, unread counts, selected categories, current contacts and company
 * presence.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface ISchedulePagePresenter extends IPresenter {
    void init(int tab);

    void loadUnreadCount();

    ArrayList<ScheduleCategoryVM> getSelectedCategories();

    ArrayList<Contact> getCurContact();

    boolean hasCompanies();
}
