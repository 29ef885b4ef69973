/*
 * Presenter for the schedule picker, generic over its view. It has no fields and adds nothing to
 * BasePresenter.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSelectPresenter;

public class ScheduleSelectPresenter<T extends IBaseView> extends BasePresenter<T> implements IScheduleSelectPresenter {


    public ScheduleSelectPresenter() {
    }
}
