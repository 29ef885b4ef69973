package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.custom.TaskTimelineView;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Task detail screen with a checklist. mTaskId is a required launch argument, and the presenter
 * fills in the views through the render methods.
 */
@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {
    @BindView(R.id.tv_plan_start_time)
    TextView mTvPlanStartTime;
    @BindView(R.id.tv_plan_end_time)
    TextView mTvPlanEndTime;
    @BindView(R.id.tv_task_status)
    TextView mTvTaskStatus;
    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;
    @BindView(R.id.timeline)
    TaskTimelineView mTimeline;
    @BindView(R.id.tv_finish_time)
    TextView mTvFinishTime;
    @BindView(R.id.snow_view)
    SnowView mSnowView;
    @BindView(R.id.tv_error_status)
    TextView mTvErrorStatus;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_task_status_hint)
    TextView mTvTaskStatusHint;
    @BindView(R.id.iv_task_status)
    ImageView mIvTaskStatus;

    @Arg
    @Required
    String mTaskId;

    private Task mTask;
    private TaskControlAdapter mControlAdapter;
    private boolean mIsNotHand;
    private SubTaskAdapter mSubTaskAdapter;
    private List<TaskCustomControl> mTaskCustomControls;
    private final int COLOR_GRAY = Color.parseColor("#DDDDDD");
    private int COLOR_YELLOW = Color.parseColor("#FFA700");
    private int COLOR_GREEN = Color.parseColor("#00C983");
    private int COLOR_BLUE = Color.parseColor("#2196F3");
    private int COLOR_RED = Color.parseColor("#FF0000");

    @Override
    public void renderCompleteTime(Task task) {
        // Only completed_time is copied into mTask, so its other fields stay as they are. mTask is
        // assigned only in renderStatus, so that must run first, or this throws a
        // NullPointerException.
        mTask.completed_time = task.completed_time;
        mTvFinishTime.setText(res().getString(R.string.actual_finish_time_format, TaskBiz.formatTaskActualTime(task.completed_time, "yyyy-MM-dd HH:mm")));
        updateStatus(mTask);
    }

    @Override
    public void renderStatus(Task task) {
        mTask = task;
        invalidateOptionsMenu();
        if (task.task_status == 1) {
            // The slide distance is the view's measured height, read when this posted runnable
            // runs rather than at call time; the view is made visible only after the animation has
            // been started.
            mTvFinishTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mIsNotHand) {
                        // When mIsNotHand is false, a 1 ms slide puts the view one height above
                        // its place, then a 500 ms slide brings it back down; when true, the view
                        // simply appears.
                        TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0, 0, -mTvFinishTime.getMeasuredHeight());
                        translateAnimation1.setDuration(1);
                        mTvFinishTime.startAnimation(translateAnimation1);
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -mTvFinishTime.getMeasuredHeight(), 0);
                        translateAnimation.setDuration(500);
                        mTvFinishTime.startAnimation(translateAnimation);
                    }
                    mTvFinishTime.setVisibility(View.VISIBLE);
                }
            }, 10);
            mTvFinishTime.setBackgroundColor(Color.parseColor("#00C983"));
            mTvFinishTime.setAlpha(0.8f);
            mTvFinishTime.setText(res().getString(R.string.actual_finish_time_format, TaskBiz.formatTaskActualTime(task.completed_time, "yyyy-MM-dd HH:mm")));
        } else {
            if (!mIsNotHand) {
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -mTvFinishTime.getMeasuredHeight());
                translateAnimation.setDuration(500);
                mTvFinishTime.startAnimation(translateAnimation);
                // The view is hidden only after the 500 ms slide-up has had time to play, so it
                // stays visible while it moves out.
                mTvFinishTime.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTvFinishTime.setVisibility(View.GONE);
                    }
                }, 500);
            } else {
                mTvFinishTime.setVisibility(View.GONE);
            }
        }

        updateStatus(task);
    }

    private void updateStatus(Task task) {
        // Plan status is refreshed before TaskBiz reads the task, so the label matches the current
        // times.
        task.updatePlanStatus();
        int taskStatus = TaskBiz.getTaskStatus(task);
        // Only codes 1 to 3 change the label. Any other value leaves the previous label, icon and
        // hint in place.
        switch (taskStatus) {
            case 1:
                mTvTaskStatus.setText(getString(R.string.task_drop_down_list_advanced_search_filter_type_finished));
                mIvTaskStatus.setImageResource(R.drawable.ic_completed);
                if (!TextUtils.isEmpty(task.start_time)) {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.VISIBLE);
                } else {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }
                break;
            case 2:
                mTvTaskStatus.setText(getString(R.string.task_drop_down_list_advanced_search_filter_type_processing));
                mIvTaskStatus.setImageResource(R.drawable.ic_conduct);
                if (!TextUtils.isEmpty(task.start_time)) {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.VISIBLE);
                } else {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }

                break;
            case 3:
                mTvTaskStatus.setText(getString(R.string.not_start));
                mIvTaskStatus.setImageResource(R.drawable.ic_not_started);
                // An unstarted task with a plan start shows the start button until an actual start
                // time exists; after that it shows the hint instead.
                if (!TextUtils.isEmpty(task.start_time)) {
                    if (!TextUtils.isEmpty(task.actualStartTime)) {
                        mTvStart.setVisibility(View.GONE);
                        mTvTaskStatusHint.setVisibility(View.VISIBLE);
                    } else {
                        mTvStart.setVisibility(View.VISIBLE);
                        mTvTaskStatusHint.setVisibility(View.GONE);
                    }
                } else {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        SpannableString spannableString = TaskBiz.getTaskStatusDescString(task);
        if (spannableString != null) {
            mTvErrorStatus.setVisibility(View.VISIBLE);
            mTvErrorStatus.setText(spannableString);
            // When the extra status line is shown, the status label drops vertical centring so
            // both lines fit. This cast requires the label's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTaskStatus.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            mTvTaskStatus.setLayoutParams(layoutParams);
        } else {
            mTvErrorStatus.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTaskStatus.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mTvTaskStatus.setLayoutParams(layoutParams);
        }

        try {
            String fromatTime = TaskBiz.formatTaskActualTime(task.actualStartTime, "yyyy-MM-dd HH:mm");
            // An empty formatted time is shown as "...", with no comparison text after it and no
            // highlighting.
            if (TextUtils.isEmpty(fromatTime)) {
                fromatTime = "...";
            }
            String s = getString(R.string.actual_start_time_format, fromatTime, fromatTime.equals("...") ? "" : TaskBiz.getCompareStartTimeString(task));
            SpannableString ss = new SpannableString(s);
            if (!TextUtils.equals("...", fromatTime)) {
                // The span covers the first place the formatted time occurs in the string. It is
                // grey when the task started on time and yellow otherwise.
                ss.setSpan(new ForegroundColorSpan(TaskBiz.isOnTimeStart(task) ? Color.parseColor("#757575") : COLOR_YELLOW), s.indexOf(fromatTime), s.indexOf(fromatTime) + fromatTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), s.indexOf(fromatTime), s.indexOf(fromatTime) + fromatTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvTaskStatusHint.setText(ss);
        } catch (Exception e) {
            L.e(e);
        }
        renderTimelineView(task);
    }

    @Override
    public void showFinishTaskAnimation() {
        mSnowView.refresView();
    }

    @Override
    public void renderStar(Task task) {
        if (task.is_favorite) {
            mTvTitle.setCompoundDrawables(null, null, getDrawable(R.drawable.btn_star_border_yellow), null);
        } else {
            mTvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void renderStartTime(Task task) {
        // With no planned start, the field shows a grey prompt in normal weight in place of a bold
        // date.
        if (!TextUtils.isEmpty(task.start_time)) {
            mTvPlanStartTime.setText(TaskBiz.formatTaskActualTime(task.start_time, "yyyy-MM-dd HH:mm"));
            mTvPlanStartTime.setTypeface(null, Typeface.BOLD);
            mTvPlanStartTime.setTextColor(Color.parseColor("#333333"));
        } else {
            mTvPlanStartTime.setText(getString(R.string.set_start_time));
            mTvPlanStartTime.setTextColor(Color.parseColor("#9e9e9e"));
            mTvPlanStartTime.setTypeface(null, Typeface.NORMAL);
        }
        // Status and timeline depend on the plan times, so they are redrawn after each change.
        updateStatus(task);

    }

    @Override
    public void renderDeadline(Task task) {
        if (!TextUtils.isEmpty(task.dead_line)) {
            mTvPlanEndTime.setText(TaskBiz.formatTaskActualTime(task.dead_line, "yyyy-MM-dd HH:mm"));
            mTvPlanEndTime.setTextColor(Color.parseColor("#333333"));
            mTvPlanEndTime.setTypeface(null, Typeface.BOLD);
        } else {
            mTvPlanEndTime.setText(getString(R.string.set_end_time));
            mTvPlanEndTime.setTextColor(Color.parseColor("#9e9e9e"));
            mTvPlanEndTime.setTypeface(null, Typeface.NORMAL);
        }
        // Status and timeline depend on the deadline too, so they are redrawn here.
        updateStatus(task);
    }

    private void renderTimelineView(Task task) {
        task.updateTimeStatus();
        L.d("timelineStatus: " + task.timelineStatus);
        // Each timeline status maps to segments weighted by their share of the planned time span
        switch (task.timelineStatus) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 6:
            case 11:
            case 14:
            case 18:
                mTimeline.updateFirstOption(new TaskTimelineView.Option(true, COLOR_GRAY, 1, false));
                break;
            case 1:
            case 5:
            case 8:
            case 9:
            case 10:
            case 22:
            case 23:
            case 25:
            case 26:
                mTimeline.updateFirstOption(new TaskTimelineView.Option(false, COLOR_GREEN, 1, false));
                break;
            case 7:
            case 13:
            case 17:
                mTimeline.updateFirstOption(new TaskTimelineView.Option(false, COLOR_RED, 1, false));
                break;
            case 12:
                Calendar calendar = Calendar.getInstance();
                // All times are parsed as "yyyy-MM-dd HH:mm", so seconds play no part in the
                // weights.
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();//计划开始时间
                float endTime = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();//计划结束时间
                float profession = endTime - startTime;
                float firstWeight = (calendar.getTime().getTime() - startTime) / profession;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, firstWeight, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - firstWeight, false));
                break;
            case 15:
                Calendar calendar1 = Calendar.getInstance();
                float nowTime1 = calendar1.getTime().getTime();//当前时间
                float startTime1 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();//计划开始时间
                float endTime1 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();//计划结束时间
                float profession1 = endTime1 - startTime1;
                float firstWeight1 = (nowTime1 - startTime1) / profession1;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(false, COLOR_BLUE, firstWeight1, true),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - firstWeight1, false));
                break;
            case 16:
                Calendar calendar2 = Calendar.getInstance();
                float startTime2 = calendar2.getTime().getTime();//当前时间
                float time = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();//计划开始时间
                float time1 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();//计划结束时间
                float profession2 = time1 - time;//计划用了多少时间
                float systemTime = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();//实际开始时间
                // Yellow covers the delay from planned to actual start, and blue covers actual
                // start until now. With plan 10:00 to 14:00, actual start 11:00 and now 12:00,
                // that is yellow 0.25, blue 0.25 and grey 0.5.
                float yellowWeight = (systemTime - time) / profession2;
                float blueWeight = (startTime2 - systemTime) / profession2;
                mTimeline.updateOptions(new TaskTimelineView.Option(true, COLOR_YELLOW, yellowWeight, false),
                        new TaskTimelineView.Option(false, COLOR_BLUE, blueWeight, true),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - yellowWeight - blueWeight, false));
                break;
            case 19:
            case 20:
                float timePlanStart = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();//计划开始时间
                float timePlanEnd = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();//计划结束时间
                float finishPlanTime = timePlanEnd - timePlanStart;
                float finishActualTime = DateUtil.getDate(task.completed_time, "yyyy-MM-dd HH:mm").getTime();//实际完成时间
                // Green runs from planned start to completion. Completing at 13:00 on a 10:00 to
                // 14:00 plan gives green 0.75 and grey 0.25.
                float onTimeFinishWeight = (finishActualTime - timePlanStart) / finishPlanTime;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(false, COLOR_GREEN, onTimeFinishWeight, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - onTimeFinishWeight, false));
                break;
            case 21:
                float timePlanStart1 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();//计划开始时间
                float timePlanEnd1 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();//计划结束时间
                float finishPlanTime1 = timePlanEnd1 - timePlanStart1;
                float actualStartTime1 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();//实际开始时间
                float finishActualTime1 = DateUtil.getDate(task.completed_time, "yyyy-MM-dd HH:mm").getTime();//实际完成时间
                // Yellow is the late-start delay, green is the time actually worked, and grey is
                // whatever remains of the plan.
                float weight1 = (actualStartTime1 - timePlanStart1) / finishPlanTime1;
                float weight2 = (finishActualTime1 - actualStartTime1) / finishPlanTime1;
                mTimeline.updateOptions(new TaskTimelineView.Option(true, COLOR_YELLOW, weight1, false),
                        new TaskTimelineView.Option(false, COLOR_GREEN, weight2, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - weight1 - weight2, false));
                break;
            case 24:
            case 27:
                float timePlanStart2 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();//计划开始时间
                float timePlanEnd2 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();//计划结束时间
                float finishPlanTime2 = timePlanEnd2 - timePlanStart2;//计划花费的时间段
                float actualStartTime2 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();//实际开始时间
                // Only the late-start share is computed here; green takes the rest of the bar.
                float weight = (actualStartTime2 - timePlanStart2) / finishPlanTime2;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, weight, false),
                        new TaskTimelineView.Option(false, COLOR_GREEN, 1 - weight, false));
                break;
            case 28:
                mTimeline.updateFirstOption(new TaskTimelineView.Option(true, COLOR_YELLOW, 1, false));
                break;
            case 30:
                float timePlanStart3 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();//计划开始时间
                float timePlanEnd3 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();//计划结束时间
                float finishPlanTime3 = timePlanEnd3 - timePlanStart3;//计划预计完成时间
                float actualStartTime3 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();//实际开始时间
                // As in cases 24 and 27, but the part after the actual start is drawn red.
                float weight3 = (actualStartTime3 - timePlanStart3) / finishPlanTime3;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, weight3, false),
                        new TaskTimelineView.Option(false, COLOR_RED, 1 - weight3, false));
                break;
            default:
                break;
        }
    }

    @Override
    public void renderSubTasks(Task task) {
        mSubTaskAdapter.setTask(task);
        // The adapter is told whether the current user is in charge of this parent task, by
        // comparing contact ids.
        mSubTaskAdapter.setMotherTaskCharger(TextUtils.equals(task.charge_user.contactId, mPresenter.getCurUser().contactId));
        mSubTaskAdapter.setCanAddSubTask(mPresenter.canAddSubTask());
        mSubTaskAdapter.notifyDataSetChange();
    }

    @Override
    public void setAddSubTaskSuccess(boolean success) {
        mSubTaskAdapter.setAddSuccess(success);
        mSubTaskAdapter.notifyDataSetChanged();
        // The list scrolls to the sub-task input only after a successful add.
        if (success)
            scrollInputSubTask();
    }

    private int mUpdateControlPos;
    private String mOldSeekValue;

    @Override
    public void updateErrorValue() {
        // Puts back the value held before the failed edit at mUpdateControlPos, which must be a
        // valid index into mTaskCustomControls.
        mTaskCustomControls.get(mUpdateControlPos).value = mOldSeekValue;
        mControlAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderLock(Task task) {
        // The options menu is rebuilt so its items reflect the new lock state.
        invalidateOptionsMenu();
    }

    @Override
    public void renderNotify(Task task) {
        // The options menu is rebuilt so its items reflect the new notify state.
        invalidateOptionsMenu();
    }

    @Subscribe
    @Override
    public void onEventDescriptionSubmit(EventRichEditorResult eventRichEditorResult) {
        // Results meant for another screen or another task are ignored.
        if (eventRichEditorResult.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            mPresenter.editDescription(eventRichEditorResult.mContent);
        }
    }


    @Subscribe
    @Override
    public void onEventTaskMemberChanged(EventTaskMemberChanged eventTaskMemberChanged) {
        // Only a member change for the task shown here is applied. The presenter takes the new
        // task before charge user and members are redrawn.
        if (mPresenter.getTask().equals(eventTaskMemberChanged.task)) {
            mPresenter.setTask(eventTaskMemberChanged.task);
            renderChargeUser(mPresenter.getTask());
            renderMembers(mPresenter.getTask());
        }
    }

    @Subscribe
    @Override
    public void onEventParentTaskSelected(EventParentTaskSelected eventParentTaskSelected) {
        // The event is acted on only when it was started from this screen and refers to this task.
        if (NewTaskDetailCheckListActivity.class.equals(eventParentTaskSelected.mFromClass) && mPresenter.getTask().equals(eventParentTaskSelected.mFromTask)) {
            mPresenter.editLinkParentTask(eventParentTaskSelected.selectedParentTask);
        }
    }

    @Subscribe
    @Override
    public void onEventLinkProjectSelected(EventLinkProjectSelected eventLinkProjectSelected) {
        // The task is matched by task_id, and only selections started from this screen count.
        if (NewTaskDetailCheckListActivity.class.equals(eventLinkProjectSelected.mFromClass) &&
                TextUtils.equals(mPresenter.getTask().task_id, eventLinkProjectSelected.mTaskId)) {
            mPresenter.editLinkFolder(eventLinkProjectSelected.mSelectedProject);
        }
    }

}
