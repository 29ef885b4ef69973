package com.lorbedor.presentation.ui.schedule;

import android.widget.CalendarView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleTitleView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Month calendar of the schedule module; the chosen day is where new schedules start and the
 * shown month goes to the host's title.
 */
@RequireBundler
public class ScheduleCalendarFragment extends BaseFragmentV2 {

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

    private final Calendar mCalSelected = Calendar.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_calendar;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        mCalendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                mCalSelected.set(year, month, dayOfMonth);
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

    public Calendar getCalSelected() {
        return mCalSelected;
    }

    public int getCurMonth() {
        return mCalSelected.get(Calendar.MONTH);
    }

    public int getCurYear() {
        return mCalSelected.get(Calendar.YEAR);
    }

    public void jumpToToday() {
        Calendar today = Calendar.getInstance();
        mCalSelected.setTimeInMillis(today.getTimeInMillis());
        mCalendarView.setDate(today.getTimeInMillis(), false, true);
    }
}
