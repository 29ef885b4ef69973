package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.Date;
import java.util.List;

/**
 * Presenter of the schedule calendar.
 */
public interface IScheduleCalendarPresenter extends IPresenter {

    void init(int listType, List<Contact> contactList);

    /**
     * Loads the schedules of one day (of the contacts given to init, else mine).
     */
    void loadDaySchedules(Date day);
}
