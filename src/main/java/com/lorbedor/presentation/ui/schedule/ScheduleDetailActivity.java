/*
 * Shows one schedule loaded through its presenter and hosts a lower panel that switches between
 * comments and their files. initInjector builds the Dagger component and then fills the @Arg
 * fields from the launch extras, so scheduleId and recurTime are set before initData asks the
 * presenter for the detail. renderSchedule receives the result: it stores the view model, fills
 * the five text views and, on the first result only, opens the comments tab. The tab buttons and
 * the comment button all reuse scheduleId and recurTime.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalteza.utils.DateUtil;
import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDetailView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

/**
 * One schedule: name, time, place, description and members, with its comments below.
 */
@RequireBundler
public class ScheduleDetailActivity extends BaseActivityV2 implements IScheduleDetailView {

    /**
     * Optional, so a missing extra leaves this null, and that null is passed as is to the
     * presenter and to the tab fragments.
     */
    @Arg
    @Required(false)
    String scheduleId;

    @Arg
    @Required(false)
    String recurTime;

    @Arg
    @Required(false)
    Class clazz;

    @Arg
    @Required(false)
    String id;

    @Inject
    IScheduleDetailPresenter mPresenter;

    @BindView(R.id.tv_schedule_name)
    TextView mTvScheduleName;

    @BindView(R.id.tv_schedule_time)
    TextView mTvScheduleTime;

    @BindView(R.id.tv_schedule_address)
    TextView mTvScheduleAddress;

    @BindView(R.id.tv_schedule_description)
    TextView mTvScheduleDescription;

    @BindView(R.id.tv_schedule_members)
    TextView mTvScheduleMembers;

    /**
     * Set on the first renderSchedule, so later results refresh the texts without replacing the
     * tab the user picked.
     */
    private boolean mCommentsShown;
    /**
     * Null until the first result arrives; showTab does nothing while it is null.
     */
    private ScheduleDetailVM mScheduleDetailVM;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_detail;
    }

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        // Runs after the component has injected, and fills scheduleId, recurTime, clazz and id
        // from the launch extras.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.schedule_detail);
        // Writes a new comment on the schedule; it comes back to the comments as a reply result.
        findViewById(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundler.newSendPostActivity(6, scheduleId, null, ScheduleCommentsFragment.class)
                        .mRecurTime(recurTime)
                        .start(ScheduleDetailActivity.this);
            }
        });
        // The comments and the files attached to them share the lower part of the screen.
        findViewById(R.id.tv_tab_comments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the detail arrives, mScheduleDetailVM is null; the fragment is still
                // built, and showTab then drops it.
                showTab(Bundler.scheduleCommentsFragment(scheduleId, recurTime, mScheduleDetailVM).create());
            }
        });
        findViewById(R.id.tv_tab_files).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(Bundler.scheduleCommentFilesFragment(scheduleId, recurTime, mScheduleDetailVM).create());
            }
        });
    }

    private void showTab(android.support.v4.app.Fragment tab) {
        // commitAllowingStateLoss lets a result that arrives after the activity saved its state
        // still swap the tab, at the cost that this change may be lost if the activity is
        // restored.
        if (mScheduleDetailVM != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_comments, tab)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {
        mPresenter.getScheduleDetail(scheduleId, recurTime);
    }

    @Override
    public void renderSchedule(ScheduleDetailVM scheduleDetailVM) {
        mScheduleDetailVM = scheduleDetailVM;
        ScheduleDetail detail = scheduleDetailVM.getData();
        mTvScheduleName.setText(detail.name);
        // Both ends use the same pattern and are joined by " - ".
        mTvScheduleTime.setText(DateUtil.getDateStrFromAPI(detail.beginDate, "yyyy-MM-dd HH:mm") + " - " + DateUtil.getDateStrFromAPI(detail.endDate, "yyyy-MM-dd HH:mm"));
        mTvScheduleAddress.setText(detail.address);
        mTvScheduleDescription.setText(detail.description);
        // schedule_member_count takes the joined count first and the total second.
        mTvScheduleMembers.setText(getString(R.string.schedule_member_count, scheduleDetailVM.getJoinMemberCount(), scheduleDetailVM.getAllMembersCount()));
        if (!mCommentsShown) {
            mCommentsShown = true;
            showTab(Bundler.scheduleCommentsFragment(scheduleId, recurTime, scheduleDetailVM).create());
        }
    }
}
