/*
 * Runs the schedule form screen. initInjector wires dependencies, reads the launch extras and
 * registers for bus events, and setView hooks up the listeners. initData gets a ScheduleDetailVM,
 * fetched for type 1 and built empty otherwise, and passes it with the extras to the presenter.
 * The presenter answers through the view methods, chiefly updatePageData, which stores the
 * SchedulePageData that the pickers, switches and save item then change. Most listeners do nothing
 * until that data arrives, and the switches report changes only when not creating.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.dalteza.utils.DateUtil;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleLocationSelectEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.model.SchedulePageData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCreateOrEditView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Form of a new schedule (type 0) or of the schedule id (type 1, loaded first): name, start and
 * end, all day, place, description, reminder, privacy and members; saving posts ScheduleCreateEvent or
 * ScheduleEditEvent for clazz/id. While editing, a new category, reminder, privacy or share link is saved at once.
 */
@RequireBundler
public class ScheduleCreateOrEditActivity extends BaseActivityV2 implements IScheduleCreateOrEditView {

    /**
     * Only 1 is checked in initData, so any other value, 0 included, gives an empty form.
     */
    @Arg
    int type;

    @Arg
    @Required(false)
    Class clazz;

    @Arg
    @Required(false)
    String id;

    @Arg
    @Required(false)
    String description;

    @Arg
    @Required(false)
    String defaultDate;

    @Arg
    @Required(false)
    ArrayList<Contact> members;

    @Inject
    IScheduleCreateOrEditPresenter mPresenter;

    @Inject
    ScheduleViewData mScheduleViewData;

    @BindView(R.id.et_schedule_name)
    EditText mEtScheduleName;

    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;

    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    @BindView(R.id.cb_all_day)
    CheckBox mCbAllDay;

    @BindView(R.id.et_address)
    EditText mEtAddress;

    @BindView(R.id.et_description)
    EditText mEtDescription;

    @BindView(R.id.tv_category)
    TextView mTvCategory;

    @BindView(R.id.tv_members)
    TextView mTvMembers;

    @BindView(R.id.sw_private)
    Switch mSwPrivate;

    @BindView(R.id.tv_remind)
    TextView mTvRemind;

    @BindView(R.id.sw_share)
    Switch mSwShare;

    /** Minutes before the start of each reminder choice after "no reminder". */
    private static final int[] REMIND_MINUTES = {15, 60, 1440};

    /**
     * Set only in updatePageData and null until then. Pickers and switches change it in place, and
     * save copies the text fields into it before handing it to the presenter.
     */
    private SchedulePageData mPageData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_create_or_edit;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter and mScheduleViewData, Bundler copies the launch extras into the
        // @Arg fields, and registering lets the @Subscribe methods receive events. The
        // registration is paired with the unregister in onDestroy.
        DaggerScheduleComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The create title is set for every type, including 1.
        setTitle(R.string.create_schedule);
        RxViewUtil.clicks(mTvStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                pickTime(true);
            }
        });
        RxViewUtil.clicks(mTvEndTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                pickTime(false);
            }
        });
        RxViewUtil.clicks(mTvCategory).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.launchCategoryPage();
            }
        });
        RxViewUtil.clicks(mTvMembers).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.launchMemberPage();
            }
        });
        mSwPrivate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Three cases skip the update: no data yet, a new schedule (its privacy is read
                // from the switch on save), or a value equal to the stored one, as when
                // updatePageData sets the switch. Otherwise the stored flag changes and the
                // presenter is told.
                if (mPageData != null && !mPresenter.isCreating() && isChecked != mPageData.c_private) {
                    mPageData.c_private = isChecked;
                    mPresenter.updatePrivate(isChecked);
                }
            }
        });
        RxViewUtil.clicks(mTvRemind).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                pickRemind();
            }
        });
        mSwShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same guard as the privacy switch. The new value is stored before
                // updateShareSwitch, which takes no argument and so must read it from elsewhere.
                if (mPageData != null && !mPresenter.isCreating() && isChecked != mPageData.isShare) {
                    mPageData.isShare = isChecked;
                    mPresenter.updateShareSwitch();
                }
            }
        });
        mCbAllDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the stored flag and the display format change. With 1, showTimes drops the
                // hour and minute from the labels, but they stay in both calendars.
                if (mPageData != null) {
                    mPageData.c_allday = isChecked ? 1 : 0;
                    showTimes();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // For an existing schedule, the presenter gets init only when the detail arrives.
        // mPageData stays null until updatePageData runs, so until then the guarded listeners
        // ignore input.
        if (type == 1) {
            mScheduleViewData.getScheduleDetail(id, null)
                    .compose(this.<ScheduleDetailVM>bindToDestroyEvent())
                    .compose(RxUtil.<ScheduleDetailVM>common(this))
                    .subscribe(new SimpleSubscriber<ScheduleDetailVM>() {
                        @Override
                        public void onNext(ScheduleDetailVM schedule) {
                            mPresenter.init(schedule, members, defaultDate, type, description, clazz, id);
                        }
                    });
            return;
        }
        // A fresh ScheduleDetailVM goes to the presenter after init(). The id and the other
        // optional extras are still passed and may be null.
        ScheduleDetailVM schedule = new ScheduleDetailVM();
        schedule.init();
        mPresenter.init(schedule, members, defaultDate, type, description, clazz, id);
    }

    /**
     * A category picked for a saved schedule goes to the server at once.
     */
    @Subscribe
    public void onCategorySelected(ScheduleSelectCategoryEvent event) {
        if (mPageData != null && !mPresenter.isCreating()) {
            mPresenter.selectScheduleCategory(event);
        }
    }

    /**
     * A place chosen for the schedule; the event carries none in this build, so the typed address
     * stays.
     */
    @Subscribe
    public void subscribeAddressChange(ScheduleLocationSelectEvent event) {
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    private void pickTime(final boolean start) {
        if (mPageData == null) {
            return;
        }
        // The chosen calendar is changed in place, so each pick writes straight into mPageData.
        // The dialog opens at that calendar's current date.
        final Calendar calendar = start ? mPageData.c_stime : mPageData.c_etime;
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Calendar.set with three fields keeps the stored hour and minute. The month is
                // 0-based in both DatePicker and Calendar, so it passes through unchanged.
                calendar.set(year, month, dayOfMonth);
                // For an all-day schedule no time is asked. Only a changed start moves the end: if
                // the new start date passes the end, the end takes the start's exact instant.
                if (mPageData.c_allday == 1) {
                    if (start && mPageData.c_etime.before(mPageData.c_stime)) {
                        mPageData.c_etime.setTimeInMillis(mPageData.c_stime.getTimeInMillis());
                    }
                    showTimes();
                    return;
                }
                new TimePickerDialog(ScheduleCreateOrEditActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // Example: moving the start to 10:30 when the end is 10:00 sets the end to
                        // 11:30, one hour after the start.
                        if (start && mPageData.c_etime.before(mPageData.c_stime)) {
                            mPageData.c_etime.setTimeInMillis(mPageData.c_stime.getTimeInMillis());
                            mPageData.c_etime.add(Calendar.HOUR_OF_DAY, 1);
                        }
                        showTimes();
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private int remindChoice() {
        // Runs only while a reminder is on, and maps the stored minutes to a dialog row. Row 0 is
        // no reminder, so 60 minutes, at index 1, gives row 2.
        for (int i = 0; mPageData.c_remindType != 0 && i < REMIND_MINUTES.length; i++) {
            if (REMIND_MINUTES[i] == mPageData.c_remindTime) {
                return i + 1;
            }
        }
        // A reminder that is off gives row 0. One whose minutes match no entry, such as 30, gives
        // -1, which leaves every dialog row unchecked.
        return mPageData.c_remindType == 0 ? 0 : -1;
    }

    private void showRemind() {
        int choice = remindChoice();
        // The array needs four labels: no reminder first, then one for each REMIND_MINUTES entry
        // in order. For -1 the raw minutes are shown through schedule_remind_minutes instead.
        mTvRemind.setText(choice >= 0 ? getResources().getStringArray(R.array.schedule_remind_choices)[choice]
                : getString(R.string.schedule_remind_minutes, mPageData.c_remindTime));
    }

    private void pickRemind() {
        if (mPageData == null) {
            return;
        }
        new AlertDialog.Builder(this).setSingleChoiceItems(R.array.schedule_remind_choices, remindChoice(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Row 0 turns the reminder off but leaves c_remindTime unchanged, so the
                        // presenter gets the old minutes with type 0. Row 3 sets 1440.
                        mPageData.c_remindType = which == 0 ? 0 : 1;
                        if (which > 0) {
                            mPageData.c_remindTime = REMIND_MINUTES[which - 1];
                        }
                        showRemind();
                        mPresenter.updateScheduleRemindRemote(mPageData.c_remindTime, mPageData.c_remindType);
                    }
                }).show();
    }

    private void showTimes() {
        String pattern = mPageData.c_allday == 1 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm";
        mTvStartTime.setText(DateUtil.getStr(mPageData.c_stime.getTime(), pattern));
        mTvEndTime.setText(DateUtil.getStr(mPageData.c_etime.getTime(), pattern));
    }

    @Override
    public void updatePageData(SchedulePageData pageData) {
        // Stored before the widgets are set. The switch listeners fired by setChecked then find
        // values equal to the stored ones and send nothing back.
        mPageData = pageData;
        mEtScheduleName.setText(pageData.c_name);
        mEtAddress.setText(pageData.c_address);
        mEtDescription.setText(pageData.c_des);
        mCbAllDay.setChecked(pageData.c_allday == 1);
        mSwPrivate.setChecked(pageData.c_private);
        mSwShare.setChecked(pageData.isShare);
        mSwShare.setVisibility(pageData.type == SchedulePageData.Type.Edit ? View.VISIBLE : View.GONE);
        showTimes();
        showRemind();
    }

    @Override
    public void updatePageEnabled(boolean enabled) {
        // The category, members and reminder labels and the share switch keep their enabled state.
        mEtScheduleName.setEnabled(enabled);
        mTvStartTime.setEnabled(enabled);
        mTvEndTime.setEnabled(enabled);
        mCbAllDay.setEnabled(enabled);
        mEtAddress.setEnabled(enabled);
        mEtDescription.setEnabled(enabled);
        mSwPrivate.setEnabled(enabled);
    }

    @Override
    public void updatePageShow() {
        updateParticipantPeople();
        updateCategoryShow();
    }

    @Override
    public void updateCategory(String from, String categoryName, int workAttr) {
        // Only the name is shown; from and workAttr are not used here.
        mTvCategory.setText(categoryName);
    }

    /**
     * This form has no repeat section.
     */
    @Override
    public void updateRecurCollapsed(boolean collapsed) {
    }

    /**
     * This form has no share section.
     */
    @Override
    public void updateShareCollapsed(boolean collapsed) {
    }

    @Override
    public void updateDescCollapsed(boolean collapsed) {
        mEtDescription.setVisibility(collapsed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateCategoryCollapsed(boolean collapsed) {
        mTvCategory.setVisibility(collapsed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateCategoryShow() {
        mTvCategory.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateParticipantPeople() {
        // The count comes from the presenter on each call, not from the members extra.
        mTvMembers.setText(getString(R.string.schedule_participants, mPresenter.getJoinedMembersCount()));
    }

    @Override
    public void postCreateSuccessEvent(ScheduleCreateEvent event) {
        MDEventBus.getBus().post(event);
    }

    @Override
    public void postEditSuccessEvent(ScheduleEditEvent event) {
        MDEventBus.getBus().post(event);
    }

    @Override
    public void gotoScheduleCategory(ScheduleCategoryVM scheduleCategoryVM) {
        Bundler.scheduleCategorySelectActivity().selectCategory(scheduleCategoryVM).start(this);
    }

    @Override
    public void gotoScheduleMember(ScheduleDetailVM attachTo) {
        Bundler.scheduleMemberActivity(attachTo).start(this);
    }

    @Override
    public void share(String content, String title, String sourceUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Text and link go in one extra, joined by a newline. The chooser title is the same as the
        // subject.
        intent.putExtra(Intent.EXTRA_TEXT, content + "\n" + sourceUrl);
        startActivity(Intent.createChooser(intent, title));
    }

    @Override
    public void showNoPhoneDialog() {
        showMsg(R.string.bind_phone_first);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the finish item is handled, and only once page data exists. The super call runs for
        // every item.
        if (item.getItemId() == R.id.menu_finish && mPageData != null) {
            String name = mEtScheduleName.getText().toString().trim();
            // The name is trimmed first, so a name of only spaces counts as empty and nothing is
            // saved.
            if (name.isEmpty()) {
                showMsg(R.string.schedule_name_cant_be_empty);
            } else {
                // The typed fields and the privacy switch are copied in just before saving. Times,
                // all day and reminder are already in the page data from their pickers.
                mPageData.c_name = name;
                mPageData.c_address = mEtAddress.getText().toString().trim();
                mPageData.c_des = mEtDescription.getText().toString().trim();
                mPageData.c_private = mSwPrivate.isChecked();
                // isCreating alone picks create or edit; the type arg is not checked here.
                if (mPresenter.isCreating()) {
                    mPresenter.createSchedule(mPageData);
                } else {
                    mPresenter.editSchedule(mPageData);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
