/*
 * Holds the schedule view model after its members change; unlike the create and edit events, it
 * carries no sender to check.
 */
package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

/**
 * The members of a schedule were changed.
 */
public class ScheduleMemberChangeEvent {
    public ScheduleDetailVM mScheduleDetailVM;

    public ScheduleMemberChangeEvent(ScheduleDetailVM scheduleDetailVM) {
        mScheduleDetailVM = scheduleDetailVM;
    }
}
