/*
 * Screen contract for a plain schedule list that reacts when a ScheduleCreateEvent reports a newly
 * created schedule.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;

/**
 * A plain list of schedules.
 */
public interface IScheduleListView extends IBaseView {

    void onScheduleCreateEvent(ScheduleCreateEvent event);
}
