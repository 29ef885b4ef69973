/*
 * Screen contract for one schedule's details, which the presenter pushes as a ScheduleDetailVM to
 * renderSchedule.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Details of one schedule.
 */
public interface IScheduleDetailView extends IBaseView {

    void renderSchedule(ScheduleDetailVM scheduleDetailVM);
}
