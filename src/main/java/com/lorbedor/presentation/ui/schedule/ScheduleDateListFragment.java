/*
 * Shows schedule items in a RecyclerView that the presenter fills through the view methods:
 * showData replaces the list, showMoreData appends and showBeforeDta prepends. setView sets up the
 * presenter with the launch args before building the adapter and wiring the label and scroll
 * listeners, and initData loads from the current date. The host can ask for the month and year in
 * view and whether today is still in view, and can jump back to today.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleDateListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDateListView;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Schedules by date, starting this week; scrolling past either end, or a tap on the label above
 * the list or the row that ends it, loads the previous or the next week. A tap opens the schedule.
 */
@RequireBundler
public class ScheduleDateListFragment extends BaseFragmentV2 implements IScheduleDateListView {

    @Arg
    @Required(false)
    Class clazz;

    @Arg
    @Required(false)
    String id;

    @Arg
    @Required(false)
    int type;

    @Arg
    @Required(false)
    int roleType;

    @Arg
    @Required(false)
    ArrayList<Contact> contactList;

    @Arg
    @Required(false)
    ArrayList<Contact> members;

    @Inject
    IScheduleDateListPresenter mPresenter;

    @BindView(R.id.tv_load_state)
    TextView mTvLoadState;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ScheduleDateListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Whether the list shows the week it was (re)loaded for, i.e. today is in view.
     */
    private boolean mTodayVisible = true;
    /**
     * The label above the list when nothing loads: the earlier week's date.
     */
    private CharSequence mBeforeDate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_date_list;
    }

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The presenter gets type, roleType and contactList before any load; the first load starts
        // in initData.
        mPresenter.init(type, roleType, contactList);
        mAdapter = new ScheduleDateListAdapter(new ScheduleDateListAdapter.OnScheduleClickListener() {
            @Override
            public void onScheduleClick(ScheduleDetailVM scheduleDetailVM) {
                onScheduleSelected(scheduleDetailVM);
            }
        });
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mTvLoadState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadBeforeSchedules();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any vertical movement, however small, marks today as out of view. Only
                // scrollToToday sets the flag back.
                if (dy != 0) {
                    mTodayVisible = false;
                }
                // A load fires only when scrolling toward an end that is already reached:
                // canScrollVertically(1) is false at the bottom and canScrollVertically(-1) is
                // false at the top.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    mPresenter.loadMoreSchedules();
                } else if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                    mPresenter.loadBeforeSchedules();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.loadAllSchedules(new Date());
    }

    /**
     * Opens the schedule; subclasses pick it instead.
     */
    protected void onScheduleSelected(ScheduleDetailVM scheduleDetailVM) {
        Bundler.scheduleDetailActivity()
                .scheduleId(scheduleDetailVM.getId())
                .recurTime(scheduleDetailVM.getRecurTime())
                .start(getActivity());
    }

    public boolean getTodayItemVisible() {
        return mTodayVisible;
    }

    public void scrollToToday() {
        // Sets the flag, reloads from the current date and moves to the first row.
        mTodayVisible = true;
        mPresenter.loadAllSchedules(new Date());
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Month (0-11) of the first schedule in view, or of today when none is.
     */
    public int getCurMonth() {
        return getCurCalendar().get(Calendar.MONTH);
    }

    public int getCurYear() {
        return getCurCalendar().get(Calendar.YEAR);
    }

    private Calendar getCurCalendar() {
        Calendar calendar = Calendar.getInstance();
        // With no layout manager yet, or no visible item (-1), the search starts at row 0.
        int first = mLayoutManager == null ? -1 : mLayoutManager.findFirstVisibleItemPosition();
        // Non-schedule items are skipped, and the first ScheduleDetailVM at or after that row
        // decides the result. If its beginDate gives no date, the loop still stops and the
        // calendar keeps the current date.
        for (int i = Math.max(first, 0); i < mAdapter.getItems().size(); i++) {
            IScheduleListItem item = mAdapter.getItems().get(i);
            if (item instanceof ScheduleDetailVM) {
                Date date = DateUtil.getDateFromAPI(((ScheduleDetailVM) item).getData().beginDate);
                if (date != null) {
                    calendar.setTime(date);
                }
                break;
            }
        }
        return calendar;
    }

    @Override
    public void showData(List<IScheduleListItem> items) {
        // After each replace, append or prepend, the whole list is redrawn.
        mAdapter.getItems().clear();
        mAdapter.getItems().addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreData(List<IScheduleListItem> items) {
        mAdapter.getItems().addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBeforeDta(List<IScheduleListItem> items) {
        // Prepended items go in at index 0 in their given order; the scroll position is not
        // adjusted here.
        mAdapter.getItems().addAll(0, items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadMoreDate(Date date, boolean showYear) {
        // showYear picks yyyy-MM-dd over MM-dd for the date in the load-more row, whose tap loads
        // later items.
        mAdapter.setLoadMore(getString(R.string.schedule_load_more, DateUtil.getStr(date, showYear ? "yyyy-MM-dd" : "MM-dd")),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.loadMoreSchedules();
                    }
                });
    }

    @Override
    public void showBeforeDate(Date date, boolean showYear) {
        // Kept so that showLoadState can put this text back after the loading text.
        mBeforeDate = getString(R.string.schedule_load_before, DateUtil.getStr(date, showYear ? "yyyy-MM-dd" : "MM-dd"));
        mTvLoadState.setText(mBeforeDate);
    }

    @Override
    public void showLoadState(boolean loading) {
        // Before showBeforeDate has run, mBeforeDate is null and the label shows nothing once
        // loading ends.
        mTvLoadState.setText(loading ? getString(R.string.loading) : mBeforeDate);
    }

    @Override
    public void showAddMemberSuccess(ScheduleDetailVM scheduleDetailVM) {
        // The schedule passed in is not read; only a message is shown.
        showMsg(R.string.add_success);
    }

    @Override
    public Class getHostClass() {
        // Returns the clazz launch arg, which is null when none was given.
        return clazz;
    }
}
