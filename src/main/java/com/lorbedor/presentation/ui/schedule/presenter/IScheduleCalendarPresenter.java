package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the schedule calendar.
 */
public interface IScheduleCalendarPresenter extends IPresenter {
}
