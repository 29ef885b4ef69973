/*
 * Loads one day's schedules through ScheduleListViewData and hands them to the calendar view. It
 * keeps the day, list type, contacts and last picked categories so that later bus events can
 * repeat the same query. init must run first, because it sets the list type and contacts and
 * registers on the event bus; destroy unregisters. Creation, accept and refuse events tagged with
 * the view's host class, edit and exit events carrying a detail, task exits and deletes, and
 * category changes of handle type 2 all call reload.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDateListVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.base.BaseSchedulePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCalendarView;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The schedules of the calendar's chosen day, for the same people and categories as the date
 * list; a schedule or category change reloads the day.
 */
public class ScheduleCalendarPresenter extends BaseSchedulePresenter<IScheduleCalendarView> implements IScheduleCalendarPresenter {

    /**
     * Source of the list query; its reply arrives as a ScheduleDateListVM.
     */
    private final ScheduleListViewData mScheduleListViewData;
    private int mListType;
    /**
     * Set by init and null before it; passed to both the contact and category helpers.
     */
    private List<Contact> mContactList;
    /**
     * Taken from the last ScheduleSelectCategoryEvent; null until one arrives and passed to the
     * helpers as is.
     */
    private List<ScheduleCategoryVM> mCategoryVMs;
    /**
     * The last day requested; reload repeats it, so nothing reloads before the first
     * loadDaySchedules.
     */
    private Date mDay;

    public ScheduleCalendarPresenter(ScheduleListViewData scheduleListViewData) {
        mScheduleListViewData = scheduleListViewData;
    }

    @Override
    public void init(int listType, List<Contact> contactList) {
        mListType = listType;
        mContactList = contactList;
        // Registering here rather than in the constructor means events only reach a presenter that
        // has its list type and contacts.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregistering stops bus events from reaching a destroyed presenter.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void loadDaySchedules(Date day) {
        // Stored before the query so that a later reload asks for this same day.
        mDay = day;
        // As the date list: list type 2 asks for calendar type 17, the others by contacts and
        // categories.
        int calendarType = mListType == 2 ? 17 : getScheduleCategoryType(mContactList, mCategoryVMs);
        // The same string is used as both the start and the end date, so the query covers exactly
        // one day.
        String date = DateUtil.getStr(day, "yyyy-MM-dd");
        mScheduleListViewData.getScheduleList(getContactIds(mContactList), calendarType,
                getCustomCategoryIds(mCategoryVMs), date, date, false, null, null)
                .compose(this.<ScheduleDateListVM>bindToDestroyEvent())
                .compose(RxUtil.<ScheduleDateListVM>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<ScheduleDateListVM>() {
                    @Override
                    public void onNext(ScheduleDateListVM vm) {
                        // A null result or a null list shows an empty list, so the view never
                        // receives null.
                        mView.showDaySchedules(vm == null || vm.list == null ? new ArrayList<IScheduleListItem>() : vm.list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows one generic message and does not touch the list
                        // already on screen.
                        mView.showMsg(R.string.failed_to_load);
                    }
                });
    }

    private void reload() {
        // This guard keeps events that arrive before any day was loaded from querying with a null
        // date.
        if (mDay != null) {
            loadDaySchedules(mDay);
        }
    }

    @Subscribe
    public void updateScheduleCategories(ScheduleSelectCategoryEvent event) {
        // Events without a category list are ignored, so the previous filter stays.
        if (event != null && event.mScheduleCategoryVMs != null) {
            mCategoryVMs = event.mScheduleCategoryVMs;
            reload();
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleCreateEvent event) {
        // check with a null id passes only when the event's id is also null and its class equals
        // the host class.
        if (event != null && event.check(mView.getHostClass(), null)) {
            reload();
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleEditEvent event) {
        // Edit events carry no screen tag, so any edit that has a detail reloads.
        if (event != null && event.mScheduleDetailVM != null) {
            reload();
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleExitEvent event) {
        // Like edits, any exit that carries a detail reloads.
        if (event != null && event.mScheduleDetailVM != null) {
            reload();
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleAcceptEvent event) {
        // Same tag rule as creation: host class and a null id.
        if (event != null && event.check(mView.getHostClass(), null)) {
            reload();
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleRefuseEvent event) {
        // Same tag rule as creation and acceptance.
        if (event != null && event.check(mView.getHostClass(), null)) {
            reload();
        }
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskExited event) {
        // Task events are not filtered; each one reloads the shown day.
        reload();
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskDeleted event) {
        reload();
    }

    @Subscribe
    public void receiveScheduleCategoryChange(ScheduleCategoryChangeEvent event) {
        // Only handle type 2 with a category present reloads; other types leave the list as it is.
        if (event != null && event.scheduleCategoryVm != null && event.handleType == 2) {
            reload();
        }
    }
}
