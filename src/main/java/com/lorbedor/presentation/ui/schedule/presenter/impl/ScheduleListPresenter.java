/*
 * Presenter for the plain schedule list. It keeps the ScheduleViewData passed to its constructor
 * and adds nothing to BasePresenter, matching its empty interface.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;

public class ScheduleListPresenter extends BasePresenter<IBaseView> implements IScheduleListPresenter {

    private final ScheduleViewData mScheduleViewData;

    public ScheduleListPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }
}
