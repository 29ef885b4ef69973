/*
 * Contract for the date-list presenter. init takes a list type, a role type and contacts. The
 * other calls load all schedules from a given date, extend the list later or earlier, and add
 * users to a schedule.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Schedules by date, loaded in seven-day windows.
 */
public interface IScheduleDateListPresenter extends IPresenter {

    void init(int listType, int roleType, List<Contact> contactList);

    void loadAllSchedules(Date date);

    void loadMoreSchedules();

    void loadBeforeSchedules();

    void addMembers(ScheduleDetailVM scheduleDetailVM, ArrayList<Contact> users);
}
