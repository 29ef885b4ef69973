package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.MenuItem;
import butterknife.BindView;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.DeleteRelevanceData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventAddTaskComment;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskCommentCount;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Task detail screen for the checklist. mTaskId must be supplied through the Bundler-generated
 * starter.
 */
@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    @Arg
    @Required
    String mTaskId;

    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    @BindView(R.id.tv_topic_count)
    DrawableBoundsTextView mTvTopicCount;

    private Task mTask;
    private List<TaskCustomControl> mTaskCustomControls;//自定义控件
    private TaskControlAdapter mControlAdapter;
    private int mCommentCount;
    private MaterialDialog mRelevanceDialog;
    private RelevanceControl mAddRelevanceControl;
    /**
     * Index into mTaskCustomControls of the control that receives the next link added in
     * associatedControlsEvent().
     */
    private int mUpdateControlPos;

    @Subscribe
    public void renderCommentCount(EventTaskCommentCount event) {
        // Counts published for other tasks are ignored.
        if (event.taskId.equals(mTaskId)) {
            this.mCommentCount = event.count;
            updateCount();
        }
    }

    @Subscribe
    public void onTaskCommentAdd(EventAddTaskComment event) {
        this.mCommentCount++;
        updateCount();
    }

    /**
     * A zero count shows an empty label rather than "0".
     */
    private void updateCount() {
        if (mCommentCount == 0){
            mTvTopicCount.setText("");
        }else {
            mTvTopicCount.setText(String.valueOf(mCommentCount));
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the activity closes.
        KeyBoardUtils.hideKeyboard(mRootView);
        super.onBackPressed();
    }

    /**
     * Type 21 controls hold a JSON list of links in value. Entries whose sid matches the deleted
     * project keep their sid and type, but their display fields are blanked. The whole list is
     * then written back and the adapter refreshed. Nothing happens before the controls are loaded,
     * or when the project id is empty.
     */
    @Subscribe
    public void onEventProjectDeleted(EventProjectDeleted eventProjectDeleted) {
        if (null != mTaskCustomControls
                && eventProjectDeleted.isDelete && !TextUtils.isEmpty(eventProjectDeleted.projectId)) {
            for (TaskCustomControl TaskCustomControl : mTaskCustomControls) {
                if (TaskCustomControl.type == 21) {
                    List<RelevanceControl> datalist = new ArrayList<>();
                    datalist = new Gson().fromJson(TaskCustomControl.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());

                    for (RelevanceControl relevanceControl : datalist) {
                        if (relevanceControl.sid.equals(eventProjectDeleted.projectId)) {
                            relevanceControl.sidext = "";
                            relevanceControl.accountId = "";
                            relevanceControl.fullname = "";
                            relevanceControl.avatar = "";
                            relevanceControl.name = "";
                            relevanceControl.ext1 = "";
                            relevanceControl.ext2 = "";
                            TaskCustomControl.value = new Gson().toJson(datalist);
                            mControlAdapter.notifyDataSetChanged();
                        }

                    }
                }

            }

        }

    }

    /**
     * Same blanking as onEventProjectDeleted(), keyed on the deleted schedule's id.
     */
    @Subscribe
    public void onSheduleDeleted(ScheduleExitEvent  scheduleExitEvent) {
        if (null != mTaskCustomControls
                && scheduleExitEvent.mScheduleDetailVM != null
                && scheduleExitEvent.isDelete
                && !TextUtils.isEmpty(scheduleExitEvent.mScheduleDetailVM.getId())) {
            List<RelevanceControl> datalist;
            for (TaskCustomControl TaskCustomControl : mTaskCustomControls) {
                if (TaskCustomControl.type == 21) {
                    datalist = new ArrayList<>();
                    datalist = new Gson().fromJson(TaskCustomControl.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());

                    for (RelevanceControl relevanceControl : datalist) {
                        if (relevanceControl.sid.equals(scheduleExitEvent.mScheduleDetailVM.getId())) {
                            relevanceControl.sidext = "";
                            relevanceControl.accountId = "";
                            relevanceControl.fullname = "";
                            relevanceControl.avatar = "";
                            relevanceControl.name = "";
                            relevanceControl.ext1 = "";
                            relevanceControl.ext2 = "";
                            TaskCustomControl.value = new Gson().toJson(datalist);
                            mControlAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the link payload (type, sid, sidext, isd=false) as JSON and sends it for the control
     * at mUpdateControlPos. The check() call drops events that are not addressed to this screen
     * and this task id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void associatedControlsEvent(AssociatedControlsEvent associatedControlsEvent){
        if (associatedControlsEvent == null){
            return;
        }
        if (!associatedControlsEvent.check(NewTaskDetailCheckListActivity.class,mTaskId)){
            return;
        }
        if (associatedControlsEvent.mRelevanceControl != null) {
            // Kept in a field so the added link is still available after the presenter call
            // returns.
            mAddRelevanceControl = associatedControlsEvent.mRelevanceControl;
            RelevanceControl relevanceControl = associatedControlsEvent.mRelevanceControl;
            DeleteRelevanceData deleteRelevanceData = new DeleteRelevanceData();
            deleteRelevanceData.type = relevanceControl.type;
            deleteRelevanceData.sid = relevanceControl.sid;
            deleteRelevanceData.isd = false;
            deleteRelevanceData.sidext = relevanceControl.sidext;
            Gson gson = new Gson();
            mPresenter.updateRelevanceControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), gson.toJson(deleteRelevanceData), false);
        }

    }

    @Subscribe
    public void scheduleSelectEvent(ScheduleSelectEvent event) {
        // Turns the chosen schedule into a type 3 link. The event built here carries this class
        // and mTaskId, so it passes the check in associatedControlsEvent().
        if (event.check(NewTaskDetailCheckListActivity.class,mTaskId)) {
            RelevanceControl relevanceControl = new RelevanceControl();
            relevanceControl.name = ((ScheduleDetail) event.mScheduleDetailVM.getData()).name;
            relevanceControl.type = 3;
            relevanceControl.sid = ((ScheduleDetail) event.mScheduleDetailVM.getData()).id;
            relevanceControl.sidext = event.mScheduleDetailVM.getRecurTime();
            relevanceControl.avatar = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.avatar;
            relevanceControl.fullname = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.fullName;
            relevanceControl.accountId = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.contactId;
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class,mTaskId,relevanceControl));
        }
    }

    @Subscribe
    public void scheduleCreateEvent(ScheduleCreateEvent event) {
        // Only events tagged with ScheduleSelectActivity and this task id are accepted here.
        if (event.check(ScheduleSelectActivity.class,mTaskId)) {
            RelevanceControl relevanceControl = new RelevanceControl();
            relevanceControl.name = ((ScheduleDetail) event.mScheduleDetailVM.getData()).name;
            relevanceControl.type = 3;
            relevanceControl.sid = ((ScheduleDetail) event.mScheduleDetailVM.getData()).id;
            relevanceControl.sidext = event.mScheduleDetailVM.getRecurTime();
            relevanceControl.avatar = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.avatar;
            relevanceControl.fullname = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.fullName;
            relevanceControl.accountId = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.contactId;
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class,mTaskId,relevanceControl));
        }
    }

    @Subscribe
    public void kcNodeSelectedEvent(NodeSelectResultEvent event) {
        // Only the first selected node is linked, as a type 4 entry.
        if (event.check(NewTaskDetailCheckListActivity.class,mTaskId)) {
            RelevanceControl relevanceControl = new RelevanceControl();
            // The name is stored without its extension; the extension goes into ext1.
            relevanceControl.name = FileUtil.getFileNameWithoutExtension(event.mSelectedNodeList.get(0).node_name);
            relevanceControl.type = 4;
            relevanceControl.sid = event.mSelectedNodeList.get(0).node_id;
            relevanceControl.sidext = "";
            relevanceControl.avatar = event.mSelectedNodeList.get(0).createUser.avatar;
            relevanceControl.fullname = event.mSelectedNodeList.get(0).createUser.fullName;
            relevanceControl.accountId = event.mSelectedNodeList.get(0).createUser.contactId;
            relevanceControl.ext1 = FileUtil.getFileExt(event.mSelectedNodeList.get(0).node_name);
            // ext1 always gets a leading dot, for example "pdf" becomes ".pdf".
            if (!relevanceControl.ext1.startsWith(".")) {
                relevanceControl.ext1 = "." + relevanceControl.ext1;
            }
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class,mTaskId,relevanceControl));

        }
    }

    /**
     * Wrapped in runOnUiThread so the presenter may call it from any thread. A single dialog is
     * built once and reused. It cannot be dismissed by touching outside or by auto-dismiss, only
     * through hideLoading().
     */
    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRelevanceDialog == null) {
                    mRelevanceDialog = new MaterialDialog.Builder(NewTaskDetailCheckListActivity.this)
                            .content(R.string.loading)
                            .contentGravity(GravityEnum.CENTER)
                            .progress(true, 0)
                            .autoDismiss(false)
                            .build();
                    mRelevanceDialog.setCanceledOnTouchOutside(false);
                    mRelevanceDialog.show();
                } else {
                    mRelevanceDialog.show();
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Guards against hideLoading() arriving before the first showLoading() or after
                // the dialog has closed.
                if (mRelevanceDialog != null && mRelevanceDialog.isShowing()) {
                    mRelevanceDialog.dismiss();
                }
            }
        });
    }

    /**
     * Returns without any feedback when the presenter forbids status edits. A task_status of 1
     * skips the sheet and goes straight to finishTaskClick(); any other status opens a sheet whose
     * menu item ids are the string resources themselves, which is why the switch matches on
     * R.string values.
     */
    private void showChangeTaskStatusDialog() {
        if (!mPresenter.canEditStatus()) {
            return;
        }
        if (mTask.task_status == 1) {
            finishTaskClick();
        } else {
            new BottomSheet.Builder(this)
                    .title(TaskBiz.getChangeTaskStatusTitle(mTask))
                    .sheet(TaskBiz.getChangeTaskStatusContent(mTask), TaskBiz.getChangeTaskStatusContent(mTask))
                    .listener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        @Instrumented
                        public boolean onMenuItemClick(MenuItem item) {
                            VdsAgent.onMenuItemClick(this, item);
                            switch (item.getItemId()) {
                                case R.string.change_actul_start_time:
                                    updateActualStartTime();
                                    break;
                                case R.string.finish_task:
                                    finishTaskClick();
                                    break;
                                case R.string.set_unstart:
                                    mPresenter.toggleStatus();
                                    break;
                                case R.string.start_now:
                                    startTaskNow();
                                    break;
                            }
                            VdsAgent.handleClickResult(new Boolean(false));
                            return false;
                        }
                    })
                    .show();
        }
    }

    /**
     * Uses the current time at minute precision as the actual start.
     */
    private void startTaskNow() {
        if (!mPresenter.canEditStatus()) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        String time = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm");
        mPresenter.updateTaskActualStartTime(time, true);
    }

    /**
     * Start time picker. It is seeded with the current actual start, or now if there is none. When
     * a completion time exists, the latest allowed value is one hour before it: a task completed
     * at 18:30 can get a start of 17:30 at the latest.
     */
    private void updateActualStartTime() {
        final Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mTask.actualStartTime)) {
            calendar.setTime(DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm"));
        }
        Calendar finishCalendar = null;
        if (!TextUtils.isEmpty(mTask.completed_time)) {
            finishCalendar = Calendar.getInstance();
            finishCalendar.setTime(DateUtil.getDate(mTask.completed_time, "yyyy-MM-dd HH:mm"));
            finishCalendar.add(Calendar.HOUR_OF_DAY, -1);
        }
        final Calendar finalFinishCalendar = finishCalendar;
        // The same Calendar is mutated by both pickers, so the time picker opens on the date
        // chosen here.
        DatePickerUtil.datePicker(getFragmentManager(), calendar, finishCalendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Minutes and seconds are zeroed before the time step, so the time picker starts
                // on the whole hour of the chosen day.
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                DatePickerUtil.timePicker(getFragmentManager(), calendar, finalFinishCalendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int second) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, 0);
                        mPresenter.updateTaskActualStartTime(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm"), true);
                    }
                });
            }

            @Override
            public void onClear() {
                // Passing null clears the actual start time.
                mPresenter.updateTaskActualStartTime(null, true);
            }
        });
    }

    /**
     * Completion time picker, the mirror of updateActualStartTime(). When an actual start exists,
     * the earliest allowed value is one hour after it: a task started at 09:00 can be completed at
     * 10:00 at the earliest.
     */
    private void chooseCompleteTime() {
        if (!mPresenter.canEditStatus()) {
            return;
        }
        final Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mTask.completed_time)) {
            calendar.setTime(DateUtil.getDate(mTask.completed_time, "yyyy-MM-dd HH:mm"));
        }
        Calendar startCalendar = null;
        if (!TextUtils.isEmpty(mTask.actualStartTime)) {
            startCalendar = Calendar.getInstance();
            startCalendar.setTime(DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm"));
            startCalendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        final Calendar finalStartCalendar = startCalendar;
        DatePickerUtil.endDatePicker(getFragmentManager(), startCalendar, calendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                DatePickerUtil.endTimePicker(getFragmentManager(), finalStartCalendar, calendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int second) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // Seconds are kept here and sent with ":ss", unlike the start time, which
                        // is sent at minute precision.
                        calendar.set(Calendar.SECOND, second);
                        mPresenter.updateCompleteTime(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    }
                });
            }

            @Override
            public void onClear() {
                finishTaskClick();
            }
        });

    }

}
