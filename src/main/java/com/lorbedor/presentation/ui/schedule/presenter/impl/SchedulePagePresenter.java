/*
 * Holds the state of the schedule module page: the categories last picked, the colleagues last
 * chosen for ScheduleActivity, and whether the user belongs to any company. init registers on the
 * event bus at most once and starts an async company fetch, so hasCompanies reads false until that
 * fetch delivers. The category and contact lists are filled from bus events and handed out as the
 * same live lists. destroy unregisters before the base teardown.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.view.ISchedulePageView;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The schedule module page: the category filter chosen, the colleagues whose schedules are shown,
 * and whether the user belongs to any company.
 */
public class SchedulePagePresenter extends BasePresenter<ISchedulePageView> implements ISchedulePagePresenter {
    private final CompanyViewData mCompanyViewData;
    /**
     * Handed out directly by getSelectedCategories; it is changed in place and never reassigned.
     */
    private final ArrayList<ScheduleCategoryVM> mSelectedCategories = new ArrayList<>();
    /**
     * Same live-list rule as the categories; replaced in full by each accepted contact selection.
     */
    private final ArrayList<Contact> mCurContacts = new ArrayList<>();
    /**
     * Written in the company fetch callback; it stays false until the fetch delivers, and also if
     * the fetch fails, since only onNext is overridden.
     */
    private boolean mHasCompanies;

    public SchedulePagePresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void init(int tab) {
        // The check lets init be called again without a second registration, which the event bus
        // would reject.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // A null or empty list counts as no companies.
                        mHasCompanies = companies != null && companies.size() > 0;
                    }
                });
    }

    @Override
    public void loadUnreadCount() {
        Bundler.unReadCountIntentService().start(mView.context());
    }

    @Override
    public ArrayList<ScheduleCategoryVM> getSelectedCategories() {
        // Returns the live list, not a copy, so the caller sees later updates and any change it
        // makes affects this presenter.
        return mSelectedCategories;
    }

    @Override
    public ArrayList<Contact> getCurContact() {
        return mCurContacts;
    }

    @Override
    public boolean hasCompanies() {
        return mHasCompanies;
    }

    @Subscribe
    public void getScheduleCategories(ScheduleSelectCategoryEvent event) {
        // A null list is ignored and the earlier pick kept; otherwise the whole list is replaced.
        if (event.mScheduleCategoryVMs != null) {
            mSelectedCategories.clear();
            mSelectedCategories.addAll(event.mScheduleCategoryVMs);
        }
    }

    @Subscribe
    public void subscribeCategoryChangeEvent(ScheduleCategoryChangeEvent event) {
        if (event.handleType == 2 && event.scheduleCategoryVm != null) {
            // Handle type 2 drops that category from the picked ones; remove matches it through
            // the view model's equals.
            mSelectedCategories.remove(event.scheduleCategoryVm);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectColleagues(ContactSelectResultEvent event) {
        // Only selections whose check passes for ScheduleActivity with an empty id are applied,
        // and only when they carry a list.
        if (event.check(ScheduleActivity.class, "") && event.mSelectedContactList != null) {
            mCurContacts.clear();
            mCurContacts.addAll(event.mSelectedContactList);
            // The view gets its own copy, so later changes to mCurContacts do not reach it.
            mView.gotoColleaguesSchedule(new ArrayList<>(event.mSelectedContactList));
        }
    }

    /**
     * The counts carry no schedule figure, so nothing on this page changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
    }

    @Override
    public void destroy() {
        // Unregistering before the base teardown means no bus event runs on a half-destroyed
        // presenter.
        MDEventBus.getBus().unregister(this);
        super.destroy();
    }
}
