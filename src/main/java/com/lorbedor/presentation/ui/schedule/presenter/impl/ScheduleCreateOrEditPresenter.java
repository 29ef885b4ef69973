/*
 * Drives a screen that either creates a new schedule or edits an existing one, using one
 * ScheduleDetailVM as the shared state that page input is copied into before saving. init must run
 * first: it registers on the event bus and seeds the view model with the current user, the
 * passed-in contacts, the description and the default date. It then builds a SchedulePageData from
 * defaults, filled from the stored detail in edit mode, and pushes it to the view once the company
 * lookup ends. Saving goes through saveDataRemote, which validates the page data, copies it into
 * the detail and calls ScheduleViewData's create or edit request. In edit mode, privacy, sharing,
 * category and reminder changes are sent as separate requests. Bus handlers pick up category,
 * member and exit events from other screens, and destroy unregisters from the bus.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleShareUrl;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleMemberChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.model.SchedulePageData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCreateOrEditView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

/**
 * Several methods dereference mScheduleDetailVM without a null check, so they rely on init having
 * set it before the view calls them.
 */
public class ScheduleCreateOrEditPresenter extends BasePresenter<IScheduleCreateOrEditView> implements IScheduleCreateOrEditPresenter {

    /**
     * Only the value 1 selects the edit path in saveDataRemote and enables the category and
     * reminder requests; saveDataRemote treats any other value as create.
     */
    private int mViewType;
    /**
     * Replaced wholesale by subscribeScheduleMemberChangeEvent, so later calls act on the instance
     * carried by that event.
     */
    private ScheduleDetailVM mScheduleDetailVM;
    /**
     * Passed unchanged, together with mId, into the ScheduleCreateEvent and ScheduleEditEvent
     * constructors.
     */
    private Class mClass;
    private String mId;
    /**
     * Stays false until the company lookup in init emits a non-empty list, so hasCompanies returns
     * false if called before that.
     */
    private boolean mHasCompanies;
    /**
     * Set only when init receives a non-empty string; initDefaultPageData parses it as
     * "yyyy-MM-dd".
     */
    private String mDefaultDate;
    /**
     * One Calendar instance for the presenter's lifetime; setLastValidEndTime copies millis into
     * it, so the getter always hands out this same object.
     */
    private Calendar mLastValidEndTime = Calendar.getInstance();
    private ScheduleViewData mScheduleViewData;
    private CompanyViewData mCompanyViewData;

    public ScheduleCreateOrEditPresenter(ScheduleViewData scheduleViewData, CompanyViewData companyViewData) {
        this.mScheduleViewData = scheduleViewData;
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public void setScheduleDescription(String scheduleDescription) {
        // Ignored until init has supplied a view model with data.
        if(mScheduleDetailVM != null && mScheduleDetailVM.getData() != null) {
            mScheduleDetailVM.getData().description = scheduleDescription;
        }
    }

    @Override
    public void init(ScheduleDetailVM scheduleDetailVM, ArrayList<Contact> contacts, String defaultDate, int viewType, final String description, Class clazz, String id) {
        this.mClass = clazz;
        mId = id;

        // Registered before anything else so the @Subscribe handlers can receive events; destroy
        // must unregister it.
        MDEventBus.getBus().register(this);

        // With no user on the view model, the current user is recorded as createAccount; getData()
        // is assumed non-null here.
        if(scheduleDetailVM.getUser() == null)
            scheduleDetailVM.getData().createAccount = getCurUser();
        mScheduleDetailVM = scheduleDetailVM;
        mViewType = viewType;
        // An empty default date leaves mDefaultDate as it was, and initDefaultPageData then keeps
        // today's date.
        if(!TextUtils.isEmpty(defaultDate)) {
            mDefaultDate = defaultDate;
        }

        // Each contact becomes a ScheduleUser through addScheduleUser, which skips members already
        // in the list.
        if(contacts != null) {
            for(Contact contact : contacts) {
                addScheduleUser(new ScheduleUser(contact));
            }
        }

        // Must come after mViewType and mDefaultDate are assigned, because getSchedulePageData
        // reads both.
        final SchedulePageData schedulePageData = getSchedulePageData();
        // A passed description overrides both the view model and the page data, including a stored
        // description copied in edit mode.
        if(!TextUtils.isEmpty(description)) {
            mScheduleDetailVM.getData().description = description;
            schedulePageData.c_des = description;
        }
        // The lookup only sets mHasCompanies. The page is pushed in both onCompleted and onError,
        // so it appears whether or not the lookup succeeds.
        mCompanyViewData.getCompanies().compose(bindToDestroyEvent()).compose(RxUtil.<List<Company>>applyAsySchedulers())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {
                        mView.updatePageData(schedulePageData);
                        mView.updatePageShow();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.updatePageData(schedulePageData);
                        mView.updatePageShow();
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        // A null or empty list counts as having no companies.
                        mHasCompanies = companies != null && companies.size() > 0;
                    }
                });
    }

    @NonNull
    private SchedulePageData getSchedulePageData() {
        // Defaults are applied first and then overwritten in edit mode, so defaults survive only
        // where stored values are missing or unparseable.
        final SchedulePageData schedulePageData = new SchedulePageData();

        initDefaultPageData(schedulePageData);

        // view type 0 = create, 1 = edit
        switch (mViewType) {
            case 0:
                schedulePageData.type = SchedulePageData.Type.Create;
                break;

            case 1:
                schedulePageData.type = SchedulePageData.Type.Edit;
                setSchedulePageData(schedulePageData);
                break;
        }
        return schedulePageData;
    }

    /**
     * Copies the stored detail into the page for edit mode; does nothing if the view model or its
     * data is null.
     */
    private void setSchedulePageData(SchedulePageData schedulePageData) {
        if(mScheduleDetailVM != null) {
            ScheduleDetail mScheduleDetail = mScheduleDetailVM.getData();
            if(mScheduleDetail != null) {
                schedulePageData.recur_time = mScheduleDetailVM.getRecurTime();
                schedulePageData.isAllCalendar = mScheduleDetailVM.isAllCalendar();
                schedulePageData.c_id = mScheduleDetail.id;
                schedulePageData.c_name = mScheduleDetail.name;
                schedulePageData.c_address = mScheduleDetail.address;
                schedulePageData.c_des = mScheduleDetail.description;
                // All-day schedules store a bare date and are parsed as "yyyy-MM-dd". Others go
                // through getDateFromAPI with "yyyy-MM-dd HH:mm". An empty string or a null parse
                // keeps the default time from initDefaultPageData.
                if(!TextUtils.isEmpty(mScheduleDetail.beginDate)) {
                    Date date = null;
                    if(mScheduleDetail.isAllDay)
                        date = DateUtil.getDate(mScheduleDetail.beginDate, "yyyy-MM-dd");
                    else
                        date = DateUtil.getDateFromAPI(mScheduleDetail.beginDate, "yyyy-MM-dd HH:mm");
                    if(date != null)
                        schedulePageData.c_stime.setTime(date);
                }
                if(!TextUtils.isEmpty(mScheduleDetail.endDate)) {
                    Date date = null;
                    if(mScheduleDetail.isAllDay)
                        date = DateUtil.getDate(mScheduleDetail.endDate, "yyyy-MM-dd");
                    else
                        date = DateUtil.getDateFromAPI(mScheduleDetail.endDate, "yyyy-MM-dd HH:mm");
                    if(date != null)
                        schedulePageData.c_etime.setTime(date);
                }
                schedulePageData.c_remindType = mScheduleDetail.reminderType;
                // Reminder time is copied only for a non-zero reminder type, so type 0 keeps the
                // page's own default time.
                if (schedulePageData.c_remindType != 0) {
                    schedulePageData.c_remindTime = mScheduleDetail.remindTime;
                }
                // Booleans become 1 or 0 here, matching the c_allday and is_recur checks used in
                // validation and in setScheduleDetail.
                schedulePageData.c_allday = mScheduleDetail.isAllDay ? 1 : 0;
                schedulePageData.is_recur = mScheduleDetail.isRecurring ? 1 : 0;
                schedulePageData.repeatInterval = mScheduleDetail.repeatInterval;
                schedulePageData.repeatFrequency = mScheduleDetail.repeatFrequency;
                schedulePageData.repeatTimes = mScheduleDetail.repeatTimes;
                schedulePageData.repeatEndDate = mScheduleDetail.repeatEndDate;
                schedulePageData.repeatWeekDay = mScheduleDetail.repeatWeekDay;
                schedulePageData.c_categoryID = mScheduleDetail.categoryId;
                schedulePageData.c_private = mScheduleDetail.isPrivate;
                // Sharing is considered on exactly when a share URL is present.
                schedulePageData.isShare = !TextUtils.isEmpty(mScheduleDetail.shareUrl);
            }
        }
    }

    @Override
    public void setScheduleName(String scheduleName) {
        // Like setScheduleDescription, a no-op before init.
        if(mScheduleDetailVM != null && mScheduleDetailVM.getData() != null) {
            mScheduleDetailVM.getData().name = scheduleName;
        }
    }

    private void initDefaultPageData(SchedulePageData schedulePageData) {
        // Seconds and milliseconds are zeroed so times compare and format at minute resolution.
        schedulePageData.c_stime.set(Calendar.SECOND, 0);
        schedulePageData.c_stime.set(Calendar.MILLISECOND, 0);
        schedulePageData.c_etime.set(Calendar.SECOND, 0);
        schedulePageData.c_etime.set(Calendar.MILLISECOND, 0);
        // The default date replaces only year, month and day; the time of day stays at the current
        // clock time.
        if(!TextUtils.isEmpty(mDefaultDate)) {
            Calendar calDefaultDate = Calendar.getInstance();
            calDefaultDate.setTime(DateUtil.getDate(mDefaultDate, "yyyy-MM-dd"));
            schedulePageData.c_stime.set(Calendar.YEAR, calDefaultDate.get(Calendar.YEAR));
            schedulePageData.c_stime.set(Calendar.MONTH, calDefaultDate.get(Calendar.MONTH));
            schedulePageData.c_stime.set(Calendar.DATE, calDefaultDate.get(Calendar.DATE));
        }
        // round the start up to the next half hour; the end defaults to one hour later
        if (schedulePageData.c_stime.get(Calendar.MINUTE) <= 30) {
            schedulePageData.c_stime.set(Calendar.MINUTE, 30);
        }
        else {
            schedulePageData.c_stime.set(Calendar.MINUTE, 0);
            schedulePageData.c_stime.add(Calendar.HOUR, 1);
        }

        // Cloning gives the end its own Calendar; without it, adding the hour would move the start
        // as well.
        schedulePageData.c_etime = (Calendar)schedulePageData.c_stime.clone();
        schedulePageData.c_etime.add(Calendar.HOUR, 1);
    }

    @Override
    public boolean isOwnerOfSchedule() {
        // Delegates without a null check, like isMemberOfSchedule below.
        return mScheduleDetailVM.isCreator();
    }

    @Override
    public boolean isMemberOfSchedule() {
        return mScheduleDetailVM.isMember();
    }

    @Override
    public boolean hasCompanies() {
        return mHasCompanies;
    }

    public boolean isPrivateSchedule() {
        // Reads the stored flag directly, so both the view model and its data must be present.
        return mScheduleDetailVM.getData().isPrivate;
    }

    @Override
    public int getJoinedMembersCount() {
        // While creating, every added member counts; once saved, only members who have joined are
        // counted.
        return isCreating()? mScheduleDetailVM.getAllMembersCount() : mScheduleDetailVM.getJoinMemberCount();
    }

    @Override
    public void launchMemberPage() {
        if(mScheduleDetailVM != null) {
            mView.gotoScheduleMember(mScheduleDetailVM);
        }
    }

    @Override
    public void launchCategoryPage() {
        // Nothing happens for users who are neither creator nor member.
        if(mScheduleDetailVM != null && (mScheduleDetailVM.isCreator() || mScheduleDetailVM.isMember())) {
            mView.gotoScheduleCategory(VMUtil.toVM(mScheduleDetailVM.getScheduleCategory(), ScheduleCategoryVM.class));
        }
    }

    //region Create Schedule

    @Override
    public void createSchedule(final SchedulePageData mSchedulePageData) {
        // The title is rejected when it is empty or only whitespace, or when its trimmed length is
        // 256 or more, so 255 trimmed characters is the maximum.
        if(TextUtils.isEmpty(mSchedulePageData.c_name) || mSchedulePageData.c_name.trim().length() <= 0) {
            util().toastor().showToast(com.lorbedor.R.string.schedule_title_cant_be_null);
            return;
        } else if(mSchedulePageData.c_name.trim().length() >= 256) {
            util().toastor().showToast(com.lorbedor.R.string.schedule_title_cant_be_large_than_256);
            return;
        }
        // For timed schedules, an end earlier than the start is rejected and an equal end is
        // allowed. For all-day schedules, the check fails only when the "yyyy-MM-dd" strings
        // differ and the end is earlier, so a same-day end at 09:00 with a start at 10:00 passes.
        if((mSchedulePageData.c_allday != 1 && mSchedulePageData.c_etime.getTimeInMillis() < mSchedulePageData.c_stime.getTimeInMillis())
                || (mSchedulePageData.c_allday == 1 && (!DateUtil.getStr(mSchedulePageData.c_stime.getTime(), "yyyy-MM-dd").equals(DateUtil.getStr(mSchedulePageData.c_etime.getTime(), "yyyy-MM-dd")) && mSchedulePageData.c_etime.getTimeInMillis() < mSchedulePageData.c_stime.getTimeInMillis()))) {
            util().toastor().showToast(com.lorbedor.R.string.schedule_end_time_cant_early_than_start_time);
            return;
        }

        // Must precede the request, because createSchedule sends mScheduleDetailVM rather than the
        // page data.
        setScheduleDetail(mSchedulePageData);
        mScheduleViewData
                .createSchedule(mScheduleDetailVM)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<String>applyAsySchedulers())
                .compose(RxUtil.<String>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.showError(throwable, com.lorbedor.R.string.schedule_create_fail);
                    }

                    @Override
                    public void onNext(String s) {
                        // Storing the returned id makes isCreating return false from here on.
                        mScheduleDetailVM.getData().id = s;
                        ScheduleCreateEvent scheduleChangeEvent = new ScheduleCreateEvent(mClass, mId);
                        scheduleChangeEvent.mScheduleDetailVM = mScheduleDetailVM;
                        mView.postCreateSuccessEvent(scheduleChangeEvent);
                        util().toastor().showToast(com.lorbedor.R.string.schedule_create_success);
                        // After the event is posted and the toast shown, the unread-count service
                        // is started before the view closes.
                        Bundler.unReadCountIntentService().start(mView.context());
                        mView.finishView();
                    }
                });
    }

    //endregion

    //region Edit Schedule
    @Override
    public void editSchedule(final SchedulePageData mSchedulePageData) {
        // Applies the same title and time rules as createSchedule.
        if(TextUtils.isEmpty(mSchedulePageData.c_name) || mSchedulePageData.c_name.trim().length() <= 0) {
            util().toastor().showToast(com.lorbedor.R.string.schedule_title_cant_be_null);
            return;
        } else if(mSchedulePageData.c_name.trim().length() >= 256) {
            util().toastor().showToast(com.lorbedor.R.string.schedule_title_cant_be_large_than_256);
            return;
        }

        if((mSchedulePageData.c_allday != 1 && mSchedulePageData.c_etime.getTimeInMillis() < mSchedulePageData.c_stime.getTimeInMillis())
                || (mSchedulePageData.c_allday == 1 && (!DateUtil.getStr(mSchedulePageData.c_stime.getTime(), "yyyy-MM-dd").equals(DateUtil.getStr(mSchedulePageData.c_etime.getTime(), "yyyy-MM-dd")) && mSchedulePageData.c_etime.getTimeInMillis() < mSchedulePageData.c_stime.getTimeInMillis()))) {
            util().toastor().showToast(com.lorbedor.R.string.schedule_end_time_cant_early_than_start_time);
            return;
        }

        // Must precede the request, because editSchedule sends mScheduleDetailVM.
        setScheduleDetail(mSchedulePageData);
        mScheduleViewData
                .editSchedule(mScheduleDetailVM)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, com.lorbedor.R.string.schedule_edit_fail);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.hideLoading();
                        // A schedule with no recur time gets its createTime as the recur time.
                        if(TextUtils.isEmpty(mScheduleDetailVM.getRecurTime()))
                            mScheduleDetailVM.setRecurTime(mScheduleDetailVM.getData().createTime);
                        mScheduleDetailVM.updateChildCalendar();
                        // When reconfirmation was requested, the other members' confirmations are
                        // reset locally before the edit event carries the view model out.
                        if(mSchedulePageData.isReconfirm) {
                            updateMemberReconfirm();
                        }
                        ScheduleEditEvent scheduleChangeEvent = new ScheduleEditEvent(mClass, mId);
                        scheduleChangeEvent.mScheduleDetailVM = mScheduleDetailVM;
                        mView.postEditSuccessEvent(scheduleChangeEvent);
                        util().toastor().showToast(com.lorbedor.R.string.schedule_edit_success);
                        Bundler.unReadCountIntentService().start(mView.context());
                        mView.finishView();
                    }
                });
    }

    @Override
    public void updateMemberReconfirm() {
        // Members are matched to the current user by contactId through TextUtils.equals. Everyone
        // else with confirmStatus 1 is set to 0; other statuses are left unchanged.
        if(mScheduleDetailVM != null && mScheduleDetailVM.getMembers() != null) {
            CurUser curUser = getCurUser();
            List<ScheduleUser> scheduleUsers = mScheduleDetailVM.getMembers();
            for(ScheduleUser scheduleUser : scheduleUsers) {
                if(!TextUtils.equals(curUser.contactId, scheduleUser.contactId) && scheduleUser.confirmStatus == 1) {
                    scheduleUser.confirmStatus = 0;
                }
            }
        }
    }

    @Override
    public boolean isChildCalendar() {
        // False when no view model is set.
        return mScheduleDetailVM != null && mScheduleDetailVM.isChildCalendar();
    }

    //endregion

    @Override
    public boolean isCreating() {
        // A null or empty id means the schedule has not been saved. It returns false when the view
        // model or its data is missing.
        return mScheduleDetailVM != null && mScheduleDetailVM.getData() != null && TextUtils.isEmpty(mScheduleDetailVM.getData().id);
    }

    @Override
    public boolean isRecur() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isRecur();
    }

    @Override
    public boolean isSelectRecur() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isSelectRecur();
    }

    @Override
    public boolean isAllCalendar() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isAllCalendar();
    }

    @Override
    public boolean isShowScheduleUserCount() {
        // Shows a count when either app members or email-only users exist.
        return mScheduleDetailVM != null &&
                ((mScheduleDetailVM.getMembers() != null && mScheduleDetailVM.getMembers().size() > 0)
                || (mScheduleDetailVM.getEmailUsers() != null && mScheduleDetailVM.getEmailUsers().size() > 0));
    }

    @Override
    public int getCategoryColor() {
        // Falls back to 99 when no view model is set.
        return mScheduleDetailVM != null ? mScheduleDetailVM.getColor() : 99;
    }

    @Override
    public void updatePrivate(final boolean isPrivate) {
        // Only saved schedules send privacy at once. While creating, privacy travels as c_private
        // through setScheduleDetail.
        if(!isCreating()) {
            mScheduleViewData
                    .editSchedulePrivate(mScheduleDetailVM.getId(), isPrivate)
                    .compose(RxUtil.<Void>common(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            // The local flag changes only after the server accepts the request.
                            mScheduleDetailVM.getData().isPrivate = isPrivate;
                        }
                    });
        }
    }

    @Override
    public Calendar getLastValidEndTime() {
        return mLastValidEndTime;
    }

    @Override
    public void setLastValidEndTime(Calendar calendar) {
        // Copies the instant, so later changes to the caller's Calendar do not affect the stored
        // value.
        mLastValidEndTime.setTimeInMillis(calendar.getTimeInMillis());
    }

    public void addScheduleUser(ScheduleUser scheduledUser) {
        // A null user or a missing view model is ignored. A missing members list is created on the
        // detail before adding.
        if(mScheduleDetailVM != null && scheduledUser != null) {
            if(mScheduleDetailVM.getMembers() == null)
                mScheduleDetailVM.getData().members = new ArrayList<>();
            // Duplicates are judged by the list's contains, that is, ScheduleUser equality.
            if(!mScheduleDetailVM.getMembers().contains(scheduledUser))
                mScheduleDetailVM.getMembers().add(scheduledUser);
        }
    }

    @Override
    public boolean isScheduleEdited(SchedulePageData mSchedulePageData) {
        // Returns false when the view model, its data or the page is null. Category, reminder,
        // privacy and sharing are not compared; in edit mode they are sent separately by their own
        // methods.
        if(mScheduleDetailVM != null && mScheduleDetailVM.getData() != null && mSchedulePageData != null) {
            ScheduleDetail scheduleDetailOld = mScheduleDetailVM.getData();
            // String fields count as edited only when the page value is non-null. Begin and end
            // are compared against the stored strings as "yyyy-MM-dd" strings for all-day
            // schedules and as "yyyy-MM-dd HH:mm" strings otherwise.
            String dateFormat = scheduleDetailOld.isAllDay ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm";
            if((mSchedulePageData.c_name != null && !mSchedulePageData.c_name.equals(scheduleDetailOld.name))
                    || !DateUtil.getStr(new Date(mSchedulePageData.c_stime.getTimeInMillis()), dateFormat).equals(scheduleDetailOld.beginDate)
                    || !DateUtil.getStr(new Date(mSchedulePageData.c_etime.getTimeInMillis()), dateFormat).equals(scheduleDetailOld.endDate)
                    || (mSchedulePageData.c_des != null && !mSchedulePageData.c_des.equals(scheduleDetailOld.description))
                    || (mSchedulePageData.c_address != null && !mSchedulePageData.c_address.equals(scheduleDetailOld.address))
                    || (mSchedulePageData.c_allday > 0) != (scheduleDetailOld.isAllDay)
                    || (mSchedulePageData.is_recur > 0) != (scheduleDetailOld.isRecurring)
                    || mSchedulePageData.repeatInterval != scheduleDetailOld.repeatInterval
                    || mSchedulePageData.repeatWeekDay != scheduleDetailOld.repeatWeekDay
                    || (mSchedulePageData.repeatEndDate != null && !mSchedulePageData.repeatEndDate.equals(scheduleDetailOld.repeatEndDate))
                    || mSchedulePageData.repeatFrequency != scheduleDetailOld.repeatFrequency
                    || mSchedulePageData.repeatTimes != scheduleDetailOld.repeatTimes
                    || (mSchedulePageData.recur_time != null && !mSchedulePageData.recur_time.equals(scheduleDetailOld.recurringTime))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void saveDataRemote(SchedulePageData mSchedulePageData) {
        // A null page does nothing; view type 1 edits, and any other value creates.
        if(mSchedulePageData != null) {
            if(mViewType == 1)
                editSchedule(mSchedulePageData);
            else
                createSchedule(mSchedulePageData);
        }
    }

    @Override
    public void updateShareSwitch() {
        // Asks the server to flip the current share state, since isShare is negated. The returned
        // URL is stored, and a null result stores an empty string.
        mView.showLoading();
        mScheduleViewData
                .editShare(mScheduleDetailVM.getId(), mScheduleDetailVM.getRecurTime(), !mScheduleDetailVM.isShare())
                .compose(RxUtil.<ScheduleShareUrl>common(mView))
                .subscribe(new SimpleSubscriber<ScheduleShareUrl>() {
                    @Override
                    public void onNext(ScheduleShareUrl s) {
                        if(s != null && mScheduleDetailVM.getData() != null)
                            mScheduleDetailVM.getData().shareUrl = s.shareUrl;
                        else
                            mScheduleDetailVM.getData().shareUrl = "";
                    }
                });
    }

    @Override
    public void selectScheduleCategory(ScheduleSelectCategoryEvent scheduleSelectCategoryEvent) {
        // The category is copied into the detail first; updateScheduleCategoryRemote then sends it
        // only in edit mode, otherwise it travels with the create request.
        if(scheduleSelectCategoryEvent != null && scheduleSelectCategoryEvent.mScheduleCategoryVM != null) {
            mScheduleDetailVM.getData().categoryId = scheduleSelectCategoryEvent.mScheduleCategoryVM.getData().categoryId;
            mScheduleDetailVM.getData().categoryName = scheduleSelectCategoryEvent.mScheduleCategoryVM.getData().categoryName;
            mScheduleDetailVM.getData().color = scheduleSelectCategoryEvent.mScheduleCategoryVM.getData().color;

            updateScheduleCategoryRemote(mScheduleDetailVM.getData().categoryId);
        }
    }

    public void updateScheduleCategoryRemote(String categoryId) {
        // The local category was already changed by the caller, and onNext does nothing, so the
        // local value stays set whatever the request's outcome.
        if(mViewType == 1) {
            mView.showLoading();
            mScheduleViewData.editScheduleCategory(mScheduleDetailVM.getId(), categoryId)
                    .compose(RxUtil.<Void>common(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {

                        }
                    });
        }
    }

    @Override
    public void updateScheduleRemindRemote(final int remindTime, final int remindType) {
        // Unlike category, the local reminder fields are written only in onNext, after the server
        // accepts the change.
        if(mViewType == 1) {
            mView.showLoading();
            mScheduleViewData.editScheduleRemind(mScheduleDetailVM.getId(), remindTime, remindType)
                    .compose(RxUtil.<Void>common(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            if(mScheduleDetailVM != null && mScheduleDetailVM.getData() != null) {
                                mScheduleDetailVM.getData().remindTime = remindTime;
                                mScheduleDetailVM.getData().reminderType = remindType;
                            }
                        }
                    });
        }
    }

    private void setScheduleDetail(SchedulePageData mSchedulePageData) {
        if(mSchedulePageData != null && mScheduleDetailVM != null) {
            // Creates the detail through init() if it is missing, so the page data always has a
            // target.
            if(mScheduleDetailVM.getData() == null)
                mScheduleDetailVM.init();
            ScheduleDetail scheduleDetail = mScheduleDetailVM.getData();
            scheduleDetail.name = mSchedulePageData.c_name;
            scheduleDetail.address = mSchedulePageData.c_address;
            scheduleDetail.description = mSchedulePageData.c_des;
            scheduleDetail.isAllDay = mSchedulePageData.c_allday > 0;
            // Timed schedules are formatted with getChinaDateStr and all-day ones with getStr,
            // matching the two formats setSchedulePageData parses.
            if(!scheduleDetail.isAllDay) {
                scheduleDetail.beginDate = DateUtil.getChinaDateStr(new Date(mSchedulePageData.c_stime.getTimeInMillis()));
                scheduleDetail.endDate = DateUtil.getChinaDateStr(new Date(mSchedulePageData.c_etime.getTimeInMillis()));
            }
            else {
                scheduleDetail.beginDate = DateUtil.getStr(new Date(mSchedulePageData.c_stime.getTimeInMillis()));
                scheduleDetail.endDate = DateUtil.getStr(new Date(mSchedulePageData.c_etime.getTimeInMillis()));
            }
            scheduleDetail.reminderType = mSchedulePageData.c_remindType;
            scheduleDetail.remindTime = mSchedulePageData.c_remindTime;
            scheduleDetail.isRecurring = mSchedulePageData.is_recur > 0;
            // Repeat fields are copied only when is_recur is 1; turning recurrence off leaves the
            // old repeat values in the detail with isRecurring false.
            if(mSchedulePageData.is_recur == 1) {
                scheduleDetail.repeatEndDate = mSchedulePageData.repeatEndDate;
                scheduleDetail.repeatTimes = mSchedulePageData.repeatTimes;
                scheduleDetail.repeatWeekDay = mSchedulePageData.repeatWeekDay;
                scheduleDetail.repeatFrequency = mSchedulePageData.repeatFrequency;
                scheduleDetail.repeatInterval = mSchedulePageData.repeatInterval;
            }
            // Reconfirm and all-calendar choices live on the view model, not on the detail.
            mScheduleDetailVM.setNeedConfirm(mSchedulePageData.isReconfirm);
            mScheduleDetailVM.setAllCalendar(mSchedulePageData.isAllCalendar);
            scheduleDetail.isPrivate = mSchedulePageData.c_private;
            scheduleDetail.voiceRemind = mSchedulePageData.voice_remind;
        }
    }

    @Subscribe
    public void subscribeScheduleChangeEvent(ScheduleExitEvent scheduleChangeEvent) {
        // Any non-null exit event closes this screen.
        if(scheduleChangeEvent != null) {
            mView.finishView();
        }
    }

    @Subscribe
    public void subscribeScheduleCategoryChangeEvent(ScheduleSelectCategoryEvent scheduleSelectCategoryEvent) {
        // Mirrors selectScheduleCategory's field copy, but refreshes the view instead of sending a
        // request.
        if(scheduleSelectCategoryEvent != null && scheduleSelectCategoryEvent.mScheduleCategoryVM != null) {
            mScheduleDetailVM.getData().categoryId = scheduleSelectCategoryEvent.mScheduleCategoryVM.getData().categoryId;
            mScheduleDetailVM.getData().categoryName = scheduleSelectCategoryEvent.mScheduleCategoryVM.getData().categoryName;
            mScheduleDetailVM.getData().color = scheduleSelectCategoryEvent.mScheduleCategoryVM.getData().color;

            mView.updateCategory(mScheduleDetailVM.getData().categoryId, mScheduleDetailVM.getData().categoryName, mScheduleDetailVM.getData().color);
            mView.updateCategoryShow();
        }
    }

    @Subscribe
    public void subscribeScheduleMemberChangeEvent(ScheduleMemberChangeEvent scheduleMemberChangeEvent) {
        if(scheduleMemberChangeEvent != null && scheduleMemberChangeEvent.mScheduleDetailVM != null) {
            // The event's view model replaces this presenter's, so member edits made elsewhere
            // become the state saved later.
            mScheduleDetailVM = scheduleMemberChangeEvent.mScheduleDetailVM;
            mView.updateParticipantPeople();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregistering keeps the bus from delivering events to a destroyed presenter.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void checkUserPhone() {
        // The dialog appears only when the current user has no mobile phone number.
        if(TextUtils.isEmpty(getCurUser().mobilePhone)) {
            mView.showNoPhoneDialog();
        }
    }
}
