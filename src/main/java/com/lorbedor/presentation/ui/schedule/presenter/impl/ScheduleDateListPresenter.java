/*
 * Presenter for a date-ranged schedule list. It loads an initial window from a start date and then
 * extends that window one seven-day block at a time, forward with loadMoreSchedules or backward
 * with loadBeforeSchedules. Three date fields track the anchor and both edges of the loaded range,
 * and mDateOfLastWeek is sent with every request and replaced from every response. init must run
 * first, because it sets the list type, role type and contacts that choose how data is fetched,
 * and it registers the event-bus handlers. Those handlers rerun the full load from
 * mInitialStartDate when schedules, tasks or categories change, and destroy unregisters them.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.annotation.SuppressLint;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDateListVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleListHeaderVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.base.BaseSchedulePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDateListView;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.functions.Func2;

public class ScheduleDateListPresenter extends BaseSchedulePresenter<IScheduleDateListView>
        implements IScheduleDateListPresenter {

    /**
     * Set only by loadAllSchedules. The event handlers reuse it as their reload anchor, and it is
     * the reference for the year flags sent to the view.
     */
    private Date mInitialStartDate;// 初始加载的起始日期
    /**
     * Advanced by seven days after each successful forward page.
     */
    private Date mNextLoadStartDate;// 下一次加载的起始日期
    /**
     * Moved back by seven days after each successful backward page.
     */
    private Date mBeforeLoadStartDate;// 之前加载的起始日期
    /**
     * Value taken from the latest response or cached data and passed back on the next list request
     * and cache read. loadAllSchedules sets it to null.
     */
    private String mDateOfLastWeek;

    private int mListType;// 列表的类型
    private int mRoleType;
    private List<Contact> mContactList;// 点击筛选项返回的对象集合
    private List<ScheduleCategoryVM> mCategoryVMs;
    /**
     * This flag and the one below together allow only one paging request at a time in either
     * direction. Both the success path and the error path reset them.
     */
    private boolean mIsLoadingMore = false;// 正在获取更多
    private boolean mIsLoadingBefore = false;// 正在更新之前

    /** The running full load; a newer one cancels it, so an older answer cannot land last. */
    private Subscription mLoadAllSubscription;

    private ScheduleListViewData mScheduleListViewData;
    private ScheduleViewData mScheduleViewData;

    public ScheduleDateListPresenter(ScheduleListViewData scheduleListViewData, ScheduleViewData scheduleViewData) {
        mScheduleListViewData = scheduleListViewData;
        mScheduleViewData = scheduleViewData;
    }

    /**
     * Must be called before any load. mListType and mRoleType choose the getAllData branch, and
     * the contacts and categories set the filters for every request.
     */
    @Override
    public void init(int listType, int roleType, List<Contact> contactList) {
        mListType = listType;
        mRoleType = roleType;
        mContactList = contactList;

        MDEventBus.getBus().register(this);
    }

    @Override
    public void loadAllSchedules(Date date) {
        mInitialStartDate = date;
        // The end date is worked out from the week after the start date through DateUtil's week
        // helpers. The same endTime is used later to find the first day of the next forward page.
        Date endTime = DateUtil.getLastDayOfWeek(DateUtil.getFirstDayOfNextWeek(mInitialStartDate)).getTime();
        // Cleared so that the first request of a full reload does not carry a value left over from
        // earlier paging.
        mDateOfLastWeek = null;
        if (mLoadAllSubscription != null) mLoadAllSubscription.unsubscribe();
        // A reload started by an event while a previous one is still running replaces it here, so
        // only the newest load updates the view.
        mLoadAllSubscription = getAllData(mInitialStartDate, endTime)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<List<IScheduleListItem>>applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<List<IScheduleListItem>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showMsg(R.string.failed_to_load);
                        // On failure the list is replaced with the single item from
                        // getTodayCreateVM rather than keeping stale rows.
                        List<IScheduleListItem> vms = new ArrayList<>();
                        vms.add(mScheduleListViewData.getTodayCreateVM());
                        mView.showData(vms);
                    }

                    @Override
                    public void onNext(List<IScheduleListItem> items) {
                        // In the cached path this can run twice, first for the cache and then for
                        // the network. Both runs derive the same edge dates from the captured
                        // endTime, and the second showData replaces the first.
                        mNextLoadStartDate = DateUtil.addDay(endTime, 1);
                        mBeforeLoadStartDate = DateUtil.remove(mInitialStartDate, 1);
                        // The second argument asks the view to show the year when an edge date
                        // falls in a different year from the start date.
                        mView.showLoadMoreDate(mNextLoadStartDate, !DateUtil.isSameYear(mInitialStartDate, mNextLoadStartDate));
                        mView.showBeforeDate(mBeforeLoadStartDate, !DateUtil.isSameYear(mInitialStartDate, mBeforeLoadStartDate));
                        mView.showData(items);
                    }
                });
    }

    private Observable<List<IScheduleListItem>> getAllData(Date beginDate, final Date endDate) {
        // 同时获取待确认日程，有缓存时先展示缓存
        Observable<List<IScheduleListItem>> networkAppSrv;
        // Only list type 0 with role type 0 adds unconfirmed events and uses the cache. Every
        // other combination takes the plain network branch below.
        if (mListType == 0 && mRoleType == 0) {
            // zip waits for both the schedule list and the unconfirmed events, so an error from
            // either one fails the combined result.
            networkAppSrv = Observable.zip(
                    getScheduleListData(beginDate, endDate, true),
                    mScheduleViewData.getUnconfirmedEvents(-1, 20),
                    new Func2<ScheduleDateListVM, List<ScheduleDetailVM>, List<IScheduleListItem>>() {
                        @Override
                        public List<IScheduleListItem> call(ScheduleDateListVM scheduleDateListVM,
                                                            List<ScheduleDetailVM> scheduleDetailVMList) {
                            List<IScheduleListItem> items = new ArrayList<>();
                            // The header is added only when there is at least one unconfirmed
                            // event, and those events are placed before the dated schedule items.
                            if (scheduleDetailVMList != null && scheduleDetailVMList.size() > 0) {
                                ScheduleListHeaderVM headerVM = new ScheduleListHeaderVM();
                                headerVM.setLabel(getString(R.string.to_be_confirmed));
                                items.add(headerVM);
                                items.addAll(scheduleDetailVMList);
                            }

                            // A null response or list yields only the unconfirmed section, and
                            // mDateOfLastWeek is then left unchanged.
                            if (scheduleDateListVM != null && scheduleDateListVM.list != null) {
                                items.addAll(scheduleDateListVM.list);
                                mDateOfLastWeek = scheduleDateListVM.dateOfLastWeek;
                            }
                            return items;
                        }
                    }
            );
            // The cache is read first so that stored data can be shown before the network answers.
            return getCachedScheduleListData().flatMap(new Func1<ScheduleDateListVM, Observable<List<IScheduleListItem>>>() {
                @Override
                public Observable<List<IScheduleListItem>> call(ScheduleDateListVM data) {
                    Observable<List<IScheduleListItem>> appSrvResult;
                    // With nothing cached, the subscriber receives just the network result.
                    if (data == null) {
                        appSrvResult = networkAppSrv;
                    } else {
                        final Observable<List<IScheduleListItem>> cachedAppSrvResult = Observable.just(data).map(new Func1<ScheduleDateListVM, List<IScheduleListItem>>() {
                            @Override
                            public List<IScheduleListItem> call(ScheduleDateListVM vm) {
                                mDateOfLastWeek = vm.dateOfLastWeek;
                                return vm.list;
                            }
                        });
                        // concat emits the cached list and then subscribes to the network, so the
                        // view sees cached rows first and then fresh ones.
                        appSrvResult = Observable.concat(cachedAppSrvResult, networkAppSrv
                                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<IScheduleListItem>>>() {
                                    @Override
                                    public Observable<? extends List<IScheduleListItem>> call(Throwable throwable) {
                                        // If the network fails, the cached list is emitted a
                                        // second time instead of an error, so the error handler in
                                        // loadAllSchedules does not run.
                                        return cachedAppSrvResult;
                                    }
                                }));
                    }
                    return appSrvResult;
                }
            });
        } else {
            // This branch does not use the cache and has no unconfirmed section; a null response
            // gives an empty list.
            networkAppSrv = getScheduleListData(beginDate, endDate, false)
                    .map(new Func1<ScheduleDateListVM, List<IScheduleListItem>>() {
                        @Override
                        public List<IScheduleListItem> call(ScheduleDateListVM scheduleDateListVM) {
                            List<IScheduleListItem> items = new ArrayList<>();
                            if (scheduleDateListVM != null && scheduleDateListVM.list != null) {
                                items.addAll(scheduleDateListVM.list);
                                mDateOfLastWeek = scheduleDateListVM.dateOfLastWeek;
                            }
                            return items;
                        }
                    });
        }
        return networkAppSrv;
    }

    private Observable<ScheduleDateListVM> getScheduleListData(Date startDate, Date endDate, boolean isTodayCreateNotNull) {
        int calendarType;
        // List type 2 always sends calendar type 17. Any other type takes the value from the
        // contact and category filters.
        if (mListType == 2) {
            calendarType = 17;
        } else {
            calendarType = getScheduleCategoryType(mContactList, mCategoryVMs);
        }

        // The cache key passed here must match the one used in getCachedScheduleListData for
        // cached reads to find this data.
        return mScheduleListViewData.getScheduleList(getContactIds(mContactList),
                calendarType, getCustomCategoryIds(mCategoryVMs),
                DateUtil.getStr(startDate, "yyyy-MM-dd"),
                DateUtil.getStr(endDate, "yyyy-MM-dd"),
                isTodayCreateNotNull, mDateOfLastWeek,
                "cache_main_schedule_list");
    }

    private Observable<ScheduleDateListVM> getCachedScheduleListData() {
        return mScheduleListViewData.getCachedScheduleListData(
                mDateOfLastWeek, "cache_main_schedule_list");
    }

    @Override
    public void loadMoreSchedules() {
        // Returns without doing anything while either paging direction is already loading.
        if (mIsLoadingMore || mIsLoadingBefore) return;

        mIsLoadingMore = true;
        mView.showLoadState(true);

        // The window is seven days inclusive. For example, if the next start is the 10th, days 10
        // to 16 are fetched and, on success, the next start becomes the 17th.
        final Date endTime = DateUtil.addDay(mNextLoadStartDate, 6);
        getScheduleListData(mNextLoadStartDate, endTime, false)
                .map(new Func1<ScheduleDateListVM, List<IScheduleListItem>>() {
                    @Override
                    public List<IScheduleListItem> call(ScheduleDateListVM scheduleDateListVM) {
                        // A null response maps to null, and onNext then resets the flags without
                        // moving any date.
                        if (scheduleDateListVM != null) {
                            mDateOfLastWeek = scheduleDateListVM.dateOfLastWeek;
                            return scheduleDateListVM.list;
                        }
                        return null;
                    }
                })
                .compose(this.<List<IScheduleListItem>>bindToDestroyEvent())
                .compose(RxUtil.<List<IScheduleListItem>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<IScheduleListItem>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showMsg(R.string.failed_to_load);
                        mIsLoadingMore = false;
                        mView.showLoadState(false);
                    }

                    @Override
                    public void onNext(List<IScheduleListItem> items) {
                        mIsLoadingMore = false;
                        mView.showLoadState(false);

                        // When items is null, mNextLoadStartDate stays the same, so the next call
                        // retries the same week.
                        if (items != null) {
                            // 更新时间文本
                            mNextLoadStartDate = DateUtil.addDay(endTime, 1);
                            mView.showLoadMoreDate(mNextLoadStartDate, !DateUtil.isSameYear(mInitialStartDate, mNextLoadStartDate));
                            mView.showMoreData(items);
                        }
                    }
                });
    }

    @Override
    public void loadBeforeSchedules() {
        if (mIsLoadingMore || mIsLoadingBefore) return;

        mIsLoadingBefore = true;
        mView.showLoadState(true);

        // The window ends at the current backward edge. For example, if that edge is the 20th,
        // days 14 to 20 are fetched and, on success, the edge moves to the 13th.
        final Date startTime = DateUtil.remove(mBeforeLoadStartDate, 6);
        getScheduleListData(startTime, mBeforeLoadStartDate, false)
                .map(new Func1<ScheduleDateListVM, List<IScheduleListItem>>() {
                    @Override
                    public List<IScheduleListItem> call(ScheduleDateListVM scheduleDateListVM) {
                        if (scheduleDateListVM != null) {
                            mDateOfLastWeek = scheduleDateListVM.dateOfLastWeek;
                            return scheduleDateListVM.list;
                        }
                        return null;
                    }
                })
                .compose(this.<List<IScheduleListItem>>bindToDestroyEvent())
                .compose(RxUtil.<List<IScheduleListItem>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<IScheduleListItem>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showMsg(R.string.failed_to_load);
                        mIsLoadingBefore = false;
                        mView.showLoadState(false);
                    }

                    @Override
                    public void onNext(List<IScheduleListItem> items) {
                        mIsLoadingBefore = false;
                        mView.showLoadState(false);

                        // When items is null the backward edge is not moved, so the same week is
                        // requested again next time.
                        if (items != null) {
                            mBeforeLoadStartDate = DateUtil.remove(startTime, 1);
                            mView.showBeforeDate(mBeforeLoadStartDate, !DateUtil.isSameYear(mInitialStartDate, mBeforeLoadStartDate));
                            mView.showBeforeDta(items);
                        }
                    }
                });
    }

    @Override
    public void addMembers(final ScheduleDetailVM scheduleDetailVM, ArrayList<Contact> users) {
        // An empty or null selection makes no request and reports success straight away.
        if (users != null && !users.isEmpty()) {
            List<String> userIds = new ArrayList<>();
            for (Contact user : users) {
                // Only contact ids are sent; the rest of each Contact is not used.
                userIds.add(user.contactId);
            }
            mScheduleViewData.addMembers(scheduleDetailVM.getId(), scheduleDetailVM.getRecurTime(), scheduleDetailVM.isAllCalendar(),
                    null, userIds).compose(this.<List<Contact>>bindToDestroyEvent())
                    .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                    .compose(RxUtil.<List<Contact>>loadingDialog(mView))
                    .subscribe(new Subscriber<List<Contact>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // 请求出错时提示失败
                            mView.showError(e, R.string.execute_fail);
                        }

                        @Override
                        public void onNext(List<Contact> memebers) {
                            // The returned member list is not used; the view gets back the same
                            // detail object that was passed in.
                            mView.showAddMemberSuccess(scheduleDetailVM);
                        }
                    });
        } else {
            mView.showAddMemberSuccess(scheduleDetailVM);
        }
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, and then the presenter stops receiving the event-bus
        // handlers below.
        super.destroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * 选择了日程分类
     *
     * @param event 日程分类筛选事件
     */
    @Subscribe
    public void updateScheduleCategories(ScheduleSelectCategoryEvent event) {
        if (event != null && event.mScheduleCategoryVMs != null) {
            // Stored so that every later request through getScheduleListData filters by these
            // categories, followed by an immediate full reload.
            mCategoryVMs = event.mScheduleCategoryVMs;
            loadAllSchedules(mInitialStartDate);
        }
    }

    /**
     * 日程创建事件
     */
    @Subscribe
    public void subscribeScheduleChange(ScheduleCreateEvent event) {
        // Reloads only when the event's check accepts this view's host class.
        if (event != null && event.check(mView.getHostClass(), null)) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleEditEvent event) {
        if (event != null && event.mScheduleDetailVM != null) {
            // Skips the reload when no full load has ever set the anchor date. The handlers below
            // use the same guard.
            if (mInitialStartDate == null) return;
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleExitEvent event) {
        if (event != null && event.mScheduleDetailVM != null) {
            if (mInitialStartDate == null) return;
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleAcceptEvent event) {
        if (event != null && event.check(mView.getHostClass(), null)) {
            if (mInitialStartDate == null) return;
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleRefuseEvent event) {
        if (event != null && event.check(mView.getHostClass(), null)) {
            if (mInitialStartDate == null) return;
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskExited event) {
        if (event != null) {
            if (mInitialStartDate == null) return;
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskDeleted event) {
        if (event != null) {
            if (mInitialStartDate == null) return;
            loadAllSchedules(mInitialStartDate);
        }
    }

    @SuppressLint("SwitchIntDef")
    @Subscribe
    public void receiveScheduleCategoryChange(ScheduleCategoryChangeEvent event) {
        if (event == null || event.scheduleCategoryVm == null) return;
        if (mInitialStartDate == null) return;
        // Only handleType 2 triggers a reload; every other value is ignored.
        switch (event.handleType) {
            case 2:
                loadAllSchedules(mInitialStartDate);
                break;
        }
    }
}
