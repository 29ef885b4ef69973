package com.lorbedor.domain.viewdata.schedule.vm;

import java.util.List;

/**
 * One loaded window of the schedule list: its rows, and the last day of the window that had
 * schedules (yyyy-MM-dd), which the next window is loaded against.
 */
public class ScheduleDateListVM {

    public List<IScheduleListItem> list;
    public String dateOfLastWeek;
}
