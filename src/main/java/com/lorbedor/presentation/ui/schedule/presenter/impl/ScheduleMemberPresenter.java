/*
 * Presenter for a schedule's members. It stores the ScheduleViewData given at construction and
 * adds nothing beyond BasePresenter, matching its empty interface.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;

public class ScheduleMemberPresenter extends BasePresenter<IBaseView> implements IScheduleMemberPresenter {

    private final ScheduleViewData mScheduleViewData;

    public ScheduleMemberPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }
}
