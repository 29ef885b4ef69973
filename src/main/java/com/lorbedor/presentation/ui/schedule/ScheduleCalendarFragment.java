/*
 * Shows a CalendarView above a list of the chosen day's schedules. initInjector gets the presenter
 * from Dagger and the arguments from Bundler. setView passes listType and contactList to the
 * presenter, sets up the list adapter and reacts to a day tap by storing the day, asking the
 * presenter for that day's schedules and updating the host's title. The presenter answers through
 * showDaySchedules, and initData starts on today.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CalendarView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleDateListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCalendarView;
import com.lorbedor.presentation.ui.schedule.view.IScheduleTitleView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Month calendar of the schedule module; the chosen day is where new schedules start and the
 * shown month goes to the host's title; the chosen day's schedules are listed under it.
 */
@RequireBundler
public class ScheduleCalendarFragment extends BaseFragmentV2 implements IScheduleCalendarView {

    /**
     * Returned by getHostClass; like the other arguments, it keeps its Java default (null or 0)
     * when the argument is absent.
     */
    @Arg
    @Required(false)
    Class clazz;

    @Arg
    @Required(false)
    String id;

    @Arg
    @Required(false)
    int listType;

    @Arg
    @Required(false)
    int mType;

    @Arg
    @Required(false)
    ArrayList<Contact> contactList;

    @BindView(R.id.calendar_view)
    CalendarView mCalendarView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    IScheduleCalendarPresenter mPresenter;

    private ScheduleDateListAdapter mAdapter;

    /**
     * The chosen day, shared by the date listener, jumpToToday and the getters; it starts at the
     * moment the fragment is created.
     */
    private final Calendar mCalSelected = Calendar.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_calendar;
    }

    @Override
    protected void initInjector() {
        // Dagger runs first, then Bundler fills the @Arg fields; both must finish before setView
        // reads mPresenter, listType and contactList.
        DaggerScheduleComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mPresenter.init(listType, contactList);
        mAdapter = new ScheduleDateListAdapter(new ScheduleDateListAdapter.OnScheduleClickListener() {
            @Override
            public void onScheduleClick(ScheduleDetailVM scheduleDetailVM) {
                // A tapped schedule opens its detail screen with its id and recurrence time.
                Bundler.scheduleDetailActivity()
                        .scheduleId(scheduleDetailVM.getId())
                        .recurTime(scheduleDetailVM.getRecurTime())
                        .start(getActivity());
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mCalendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // month is zero-based as in Calendar, so March arrives as 2 and is passed to
                // updateTitle unchanged; set keeps the hour and minute that mCalSelected already
                // held.
                mCalSelected.set(year, month, dayOfMonth);
                mPresenter.loadDaySchedules(mCalSelected.getTime());
                if (getActivity() instanceof IScheduleTitleView) {
                    ((IScheduleTitleView) getActivity()).updateTitle(month, year);
                }
            }
        });
    }

    @Override
    protected void initData() {
        jumpToToday();
    }

    /**
     * Returns the live Calendar, not a copy, so a caller that changes it also changes the
     * selection the fragment reads later.
     */
    public Calendar getCalSelected() {
        return mCalSelected;
    }

    public int getCurMonth() {
        return mCalSelected.get(Calendar.MONTH);
    }

    public int getCurYear() {
        return mCalSelected.get(Calendar.YEAR);
    }

    /**
     * Moves both the stored selection and the visible calendar to now, centered and without
     * animation, then loads that day's schedules directly.
     */
    public void jumpToToday() {
        Calendar today = Calendar.getInstance();
        mCalSelected.setTimeInMillis(today.getTimeInMillis());
        mCalendarView.setDate(today.getTimeInMillis(), false, true);
        mPresenter.loadDaySchedules(mCalSelected.getTime());
    }

    @Override
    public Class getHostClass() {
        return clazz;
    }

    @Override
    public void showDaySchedules(List<IScheduleListItem> items) {
        // Replaces the adapter's items in place, so getItems must return a mutable list; a null
        // items argument throws in addAll.
        mAdapter.getItems().clear();
        mAdapter.getItems().addAll(items);
        mAdapter.notifyDataSetChanged();
    }
}
