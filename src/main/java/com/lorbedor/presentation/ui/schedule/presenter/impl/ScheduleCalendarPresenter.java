package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;

public class ScheduleCalendarPresenter extends BasePresenter<IBaseView> implements IScheduleCalendarPresenter {

    private final ScheduleListViewData mScheduleListViewData;

    public ScheduleCalendarPresenter(ScheduleListViewData scheduleListViewData) {
        mScheduleListViewData = scheduleListViewData;
    }
}
