/*
 * Fetches the detail of one schedule from ScheduleViewData, by id and an optional recurrence time,
 * and passes it to the view's renderSchedule. The company view data is stored at construction.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class ScheduleDetailPresenter extends BasePresenter<IScheduleDetailView> implements IScheduleDetailPresenter {
    private final ScheduleViewData mScheduleViewData;
    private final CompanyViewData mCompanyViewData;

    public ScheduleDetailPresenter(ScheduleViewData scheduleViewData, CompanyViewData companyViewData) {
        mScheduleViewData = scheduleViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getScheduleDetail(String scheduleId, String recurTime) {
        // The view is handed to RxUtil.common, and that helper is composed before the destroy
        // binding. Only onNext is overridden, so any error goes to SimpleSubscriber's default
        // handling and the view gets no render call.
        mScheduleViewData.getScheduleDetail(scheduleId, recurTime)
                .compose(RxUtil.<ScheduleDetailVM>common(mView))
                .compose(this.<ScheduleDetailVM>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ScheduleDetailVM>() {
                    @Override
                    public void onNext(ScheduleDetailVM scheduleDetailVM) {
                        mView.renderSchedule(scheduleDetailVM);
                    }
                });
    }
}
