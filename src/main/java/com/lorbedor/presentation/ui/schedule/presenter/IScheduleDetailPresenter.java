package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads one schedule (one occurrence when recurTime is given).
 */
public interface IScheduleDetailPresenter extends IPresenter {

    void getScheduleDetail(String scheduleId, String recurTime);
}
