/*
 * Presents a paged list of schedule invitations the user has not yet answered, and handles
 * accepting or rejecting one of them. Pages come from the schedule view data, 20 at a time, using
 * the page counter kept by the base class. Accept and reject follow the same path. Each calls the
 * view data, is bound to the presenter's destroy event, runs on the async schedulers and shows the
 * loading view. On success it flags the item, redraws that one row and posts an event built from
 * the class and id given to init. init should therefore run before either action, or the events
 * carry nulls.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleUnconfirmedView;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ScheduleUnconfirmedPresenter extends BaseLoadMorePresenter<IScheduleUnconfirmedView, ScheduleDetailVM>
        implements IScheduleUnconfirmedPresenter {

    /**
     * Source for every remote call in this presenter, supplied through the constructor.
     */
    private ScheduleViewData mScheduleViewData;
    /**
     * mClass and mId are set only by init and are copied into each accept or refuse event posted
     * on the bus.
     */
    private Class mClass;
    private String mId;

    public ScheduleUnconfirmedPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(Class classz, String id) {
        mClass = classz;
        mId = id;
    }

    @Override
    public void rejectInvitation(final int position, final ScheduleDetailVM scheduleDetailVM, String reason) {
        // The server call gets the item id, its recurringTime and the user's reason, so one
        // occurrence of a recurring schedule can be targeted.
        mScheduleViewData.rejectEventInvitation(scheduleDetailVM.getId(),
                scheduleDetailVM.getData().recurringTime, reason)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the item flags are left unchanged, so the row keeps showing
                        // its accept and reject choices.
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(getString(R.string.schedule_refuse));
                        // The flag is set before the redraw so the row picked by position shows
                        // the refused state; position must still match the item in the adapter.
                        scheduleDetailVM.setRefused(true);
                        mView.updateItemViewShow(position);
                        //事件通知
                        ScheduleRefuseEvent refuseEvent = new ScheduleRefuseEvent(mClass, mId);
                        MDEventBus.getBus().post(refuseEvent);
                    }
                });
    }

    @Override
    public void acceptInvitation(final int position, final ScheduleDetailVM scheduleDetailVM) {
        mScheduleViewData.confirmEventInvitation(scheduleDetailVM.getId(),
                scheduleDetailVM.getData().recurringTime)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(R.string.schedule_accept);
                        scheduleDetailVM.setAccepted(true);
                        mView.updateItemViewShow(position);
                        // Accepting starts the intent service from
                        // Bundler.unReadCountIntentService() with the view's context; rejecting
                        // does not.
                        Bundler.unReadCountIntentService().start(mView.context());
                        //事件通知
                        ScheduleAcceptEvent acceptEvent = new ScheduleAcceptEvent(mClass, mId);
                        MDEventBus.getBus().post(acceptEvent);
                    }
                });
    }

    @Override
    public Observable<List<ScheduleDetailVM>> onFetchListData() {
        // page is the base class's counter; the page size is fixed at 20 here.
        return mScheduleViewData.getUnconfirmedEvents(page, 20);
    }

    @Override
    public void checkUserPhone() {
        // TextUtils.isEmpty is true for both null and "", so the dialog appears whenever the
        // current user has no mobile phone stored.
        if (TextUtils.isEmpty(getCurUser().mobilePhone)) {
            mView.showNoPhoneDialog();
        }
    }
}
