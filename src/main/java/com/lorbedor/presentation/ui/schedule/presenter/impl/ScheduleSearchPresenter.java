/*
 * Search presenter, generic over its view type. It holds a ScheduleListViewData and a
 * ScheduleViewData from its constructor and adds no methods to BasePresenter; its interface
 * declares none.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;

public class ScheduleSearchPresenter<T extends IBaseView> extends BasePresenter<T> implements IScheduleSearchPresenter {

    private final ScheduleListViewData mScheduleListViewData;
    private final ScheduleViewData mScheduleViewData;

    public ScheduleSearchPresenter(ScheduleListViewData scheduleListViewData, ScheduleViewData scheduleViewData) {
        mScheduleListViewData = scheduleListViewData;
        mScheduleViewData = scheduleViewData;
    }
}
