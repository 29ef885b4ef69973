package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * The schedule calendar: the schedules of the chosen day.
 */
public interface IScheduleCalendarView extends IBaseView {

    void showDaySchedules(List<IScheduleListItem> items);

    /**
     * The screen class that schedule events for this calendar are tagged with.
     */
    Class getHostClass();
}
