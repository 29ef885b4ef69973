/*
 * Presenter for the category edit screen. It holds the ScheduleViewData given at construction and
 * adds no methods to BasePresenter, and its interface declares none.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;

public class ScheduleCategoryEditPresenter extends BasePresenter<IBaseView> implements IScheduleCategoryEditPresenter {

    private final ScheduleViewData mScheduleViewData;

    public ScheduleCategoryEditPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }
}
