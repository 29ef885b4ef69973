package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

/**
 * The user left a schedule, or deleted it (isDelete).
 */
public class ScheduleExitEvent {
    public ScheduleDetailVM mScheduleDetailVM;
    public boolean isDelete;

    public ScheduleExitEvent(ScheduleDetailVM scheduleDetailVM, boolean isDelete) {
        mScheduleDetailVM = scheduleDetailVM;
        this.isDelete = isDelete;
    }
}
