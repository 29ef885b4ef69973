package com.lorbedor.presentation.ui.task;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.freelib.multiitem.helper.ItemDragHelper;
import com.lorbedor.R;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.TaskControlSeekBarPopupWindow;
import com.lorbedor.presentation.ui.task.view.TaskControlStarPopupWindow;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.DateUtil;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    @Arg
    @Required
    String mTaskId;

    @BindView(R.id.id_stickynavlayout_topview)
    WrapLinearLayout mIdStickynavlayoutTopview;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.rv_sub_task)
    RecyclerView mRvSubTask;
    @BindView(R.id.rv_check_list)
    RecyclerView mRvCheckList;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mIdStickynavlayoutViewpager;

    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    @BindView(R.id.snl)
    StickyNavLayout mSnl;
    private Task mTask;

    private int mTopHeight;
    private List<TaskCustomControl> mTaskCustomControls;
    private TaskControlAdapter mControlAdapter;
    private TaskCustomControl mControl;
    /**
     * This is the index into mTaskCustomControls of the control being edited. It must be valid
     * whenever a popup callback fires.
     */
    private int mUpdateControlPos;
    private SelectFileV4Fragment selectFragment;
    /**
     * These calendars are shared between the date pickers, the time pickers and their callbacks.
     */
    private Calendar mPlanStartCalendar, mPlanEndCalendar;
    private ItemDragHelper mDragHelper;
    private int mSelectViewPagePos;

    private void choosePlanStartTime() {
        if (mPresenter.canEditDeadline()) {

            // The start defaults to now when the task has none. The end calendar is passed as null
            // when there is no deadline.
            mPlanStartCalendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(mTask.start_time)) {
                mPlanStartCalendar.setTime(DateUtil.getDate(mTask.start_time, "yyyy-MM-dd HH:mm"));
            }
            if (!TextUtils.isEmpty(mTask.dead_line)) {
                mPlanEndCalendar = Calendar.getInstance();
                mPlanEndCalendar.setTime(DateUtil.getDate(mTask.dead_line,
                        "yyyy-MM-dd HH:mm"));
            } else mPlanEndCalendar = null;

            DatePickerUtil.datePicker(getFragmentManager(), mPlanStartCalendar, mPlanEndCalendar,
                    TextUtils.isEmpty(mTask.actualStartTime), new DatePickerUtil.DateSetListener() {
                        @Override
                        public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                            // Minute and second are zeroed here, and the hour comes from the time
                            // picker that follows.
                            mPlanStartCalendar.set(Calendar.YEAR, year);
                            mPlanStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            mPlanStartCalendar.set(Calendar.MONTH, monthOfYear);
                            mPlanStartCalendar.set(Calendar.SECOND, 0);
                            mPlanStartCalendar.set(Calendar.MINUTE, 0);
                            choosePlanStartTime(mPlanStartCalendar, mPlanEndCalendar);
                        }

                        @Override
                        public void onClear() {
                            // Clearing sends an empty start and keeps the current deadline, with
                            // timeLock true marking a start-time change.
                            mPresenter.updateStartEndTime(mTaskId, "", mTask.dead_line, true, null);
                        }
                    });
        }
    }

    private void choosePlanStartTime(Calendar calendar, Calendar endCalendar) {
        DatePickerUtil.timePicker(getFragmentManager(), calendar, endCalendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hourOfDay, int minute, int second) {

                // Only the hour from the picker is applied. Minutes and seconds were zeroed in the
                // date step, so every saved start falls on the hour.
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                // Times are parsed with minutes only but sent with seconds. Both sides of
                // checkStartEndTime use the "yyyy-MM-dd HH:mm:ss" pattern.
                String time = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");

                // With no deadline there is nothing to order against, so the start is sent
                // unchecked.
                if (TextUtils.isEmpty(mTask.dead_line)) {
                    mPresenter.updateStartEndTime(mTaskId, time, null, true, null);
                } else {
                    // A new start is sent only if it is not after the current deadline. On
                    // failure, no request is made and the old start is redrawn.
                    Boolean isCheckSuccess = DateUtil.checkStartEndTime(time, mTask.dead_line, "yyyy-MM-dd HH:mm:ss");

                    if (isCheckSuccess) {
                        mPresenter.updateStartEndTime(mTaskId, time, mTask.dead_line, true, null);
                    } else {
                        showMsg(R.string.not_after_end_time);
                        renderStartTime(mTask);
                    }
                }
            }
        });
    }

    private void choosePlanEndDate() {
        if (mPresenter.canEditDeadline()) {
            // The deadline defaults to now when the task has none. The start calendar is null when
            // there is no start time.
            mPlanEndCalendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(mTask.dead_line)) {
                mPlanEndCalendar.setTime(DateUtil.getDate(mTask.dead_line,
                        "yyyy-MM-dd HH:mm"));
            }

            if (!TextUtils.isEmpty(mTask.start_time)) {
                mPlanStartCalendar = Calendar.getInstance();
                mPlanStartCalendar.setTime(DateUtil.getDate(mTask.start_time, "yyyy-MM-dd HH:mm"));
            } else mPlanStartCalendar = null;

            // The start calendar is captured here because the mPlanStartCalendar field can be
            // reassigned by the start-time flow before this callback fires.
            final Calendar finalStartCalendar = mPlanStartCalendar;
            DatePickerUtil.endDatePicker(getFragmentManager(), mPlanStartCalendar, mPlanEndCalendar, true, new DatePickerUtil.DateSetListener() {
                @Override
                public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                    mPlanEndCalendar.set(Calendar.YEAR, year);
                    mPlanEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    mPlanEndCalendar.set(Calendar.MONTH, monthOfYear);
                    mPlanEndCalendar.set(Calendar.SECOND, 0);
                    mPlanEndCalendar.set(Calendar.MINUTE, 0);
                    choosePlanEndTime(finalStartCalendar, mPlanEndCalendar);
                }

                @Override
                public void onClear() {
                    mPresenter.updateStartEndTime(mTaskId, mTask.dead_line, "", false, null);
                }
            });
        }
    }

    private void choosePlanEndTime(Calendar startCalendar, final Calendar calendar) {
        DatePickerUtil.endTimePicker(getFragmentManager(), startCalendar, calendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hourOfDay, int minute, int second) {
                // As with the start time, only the hour is applied, so every saved deadline falls
                // on the hour.
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                String time = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");

                // With no start time, null is sent as the start and the deadline is sent
                // unchecked.
                if (TextUtils.isEmpty(mTask.start_time)) {
                    mPresenter.updateStartEndTime(mTaskId, null, time, false, null);
                } else {
                    // A new deadline is sent only if it is not before the current start. On
                    // failure, the old deadline is redrawn.
                    Boolean isCheckSuccess = DateUtil.checkStartEndTime(mTask.start_time, time, "yyyy-MM-dd HH:mm:ss");

                    if (isCheckSuccess) {
                        mPresenter.updateStartEndTime(mTaskId, mTask.start_time, time, false, null);
                    } else {
                        showMsg(R.string.not_front_begin_time);
                        renderDeadline(mTask);
                    }
                }
            }
        });
    }

    @Override
    public void updateTime(boolean timeLock, String startTime, String endTime) {
        // true means the start time changed and false means the deadline changed. Only the
        // matching field is stored, and the other argument is ignored.
        if (timeLock) {
            mTask.start_time = startTime;
            renderStartTime(mTask);
        } else {
            mTask.dead_line = endTime;
            renderDeadline(mTask);
        }
    }

    @Override
    public void showErrDialog(final UpdateTaskStartEndTimeData updateTaskStartEndTimeData, final String startTime, final String endTime, final boolean timeLock) {
        // A null or empty update_types list shows no dialog. Only lists of length 1 or 2 are
        // handled, and any other length is ignored silently.
        if (updateTaskStartEndTimeData.update_types == null || updateTaskStartEndTimeData.update_types.length == 0)
            return;

        if (updateTaskStartEndTimeData.update_types.length == 2) {
            // startTime must be in "yyyy-MM-dd HH:mm:ss" form. It is reformatted to month, day,
            // hour and minute for the message.
            String currentStartTime = DateUtil.getStr(DateUtil.getDate(startTime,
                    "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm");

            String[] strs = {res().getString(R.string.all_sub_not_front_parent, currentStartTime), res().getString(R.string.parent_start_set_sub_start)};

            new DialogBuilder(this)
                    .showPositiveButton(true)
                    .showNegativeButton(true)
                    .positiveText(R.string.change)
                    .items(strs)
                    .title(R.string.parent_start_after_sub)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            // Declining redraws both times from mTask, discarding what the picker
                            // showed.
                            renderStartTime(mTask);
                            renderDeadline(mTask);
                        }
                    })
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                            // Index i of the chosen row maps to update_types[i], so the order of
                            // strs must match the order of update_types. The retry uses the
                            // time_lock returned by the server, not the caller's timeLock.
                            mPresenter.updateStartEndTime(mTaskId, startTime, endTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[i]));
                            return true;
                        }
                    })
                    .show();

        } else if (updateTaskStartEndTimeData.update_types.length == 1) {
            // Only codes 3, 4 and 5 get a confirmation dialog. Any other single code does nothing.
            switch (updateTaskStartEndTimeData.update_types[0]) {
                case 3:
                    new DialogBuilder(this)
                            .showPositiveButton(true)
                            .showNegativeButton(true)
                            .positiveText(R.string.change)
                            .title(R.string.perent_end_before_sub)
                            .content(R.string.perent_end_before_sub_info)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    mPresenter.updateStartEndTime(mTaskId, startTime, endTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[0]));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    renderStartTime(mTask);
                                    renderDeadline(mTask);
                                }
                            })
                            .show();

                    break;
                case 4:
                    new DialogBuilder(this)
                            .showPositiveButton(true)
                            .showNegativeButton(true)
                            .positiveText(R.string.change)
                            .title(R.string.sub_start_before_parent)
                            .content(R.string.sub_start_before_parent_info)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    mPresenter.updateStartEndTime(mTaskId, startTime, endTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[0]));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    renderStartTime(mTask);
                                    renderDeadline(mTask);
                                }
                            })
                            .show();
                    break;
                case 5:
                    new DialogBuilder(this)
                            .showPositiveButton(true)
                            .showNegativeButton(true)
                            .positiveText(R.string.change)
                            .title(R.string.sub_end_after_parent)
                            .content(R.string.sub_end_after_parent_info)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    mPresenter.updateStartEndTime(mTaskId, startTime, endTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[0]));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    renderStartTime(mTask);
                                    renderDeadline(mTask);
                                }
                            })
                            .show();
                    break;
                default:
                    break;
            }
        }
    }

    private void scrollToCommentArea() {
        if (mSelectViewPagePos != 0) {
            mIdStickynavlayoutViewpager.setCurrentItem(0);
        }
        // The delay lets the switch to page 0 settle before scrolling. Scrolling by the top view's
        // height pins the pager to the top.
        mIdStickynavlayoutViewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSnl.scrollTo(0, mIdStickynavlayoutTopview.getMeasuredHeight());
            }
        }, 50);
    }

    private void showSelectSeekBar(View anchor) {
        // mControl.value must be an integer string, or parseInt throws. mControl must be set
        // before this popup opens.
        final TaskControlSeekBarPopupWindow seekBarWindow = new TaskControlSeekBarPopupWindow(this, Integer.parseInt(mControl.value));
        seekBarWindow.showPop(anchor,  mToolbar.getMeasuredHeight());
        seekBarWindow.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {

                // While dragging, only the local list and the adapter are updated. The server is
                // called once, at drag end.
                mTaskCustomControls.get(mUpdateControlPos).value = String.valueOf(progress);
                mControlAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDragEnd(int progress) {
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), String.valueOf(progress), false);
            }
        });
    }

    private void showSelectStarBar(View anchor) {
        // mControl.value must parse as a float.
        TaskControlStarPopupWindow window = new TaskControlStarPopupWindow(this, Float.parseFloat(mControl.value), mControl.controlName);
        window.showPop(anchor, mToolbar.getMeasuredHeight());
        window.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Only the first character of the mark is kept, so 3.5 becomes "3.5", then "3",
                // then 3. This relies on the mark staying below 10, since only one leading digit
                // survives.
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), String.valueOf(Integer.parseInt(String.valueOf(mark).substring(0, 1))), false);
            }
        });
    }

    private void scrollInputSubTask() {
        // Heights are read after a 50 ms delay so they reflect the layout pass that follows the
        // input change.
        mRvSubTask.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTopHeight = mLlTop.getMeasuredHeight();
                int mRecyclerSubTaskHeight  = mRvSubTask.getMeasuredHeight();
                // For example, a top block of 800px and a list of 300px give an offset of 500px.
                // With six subtasks and one completed, the two unfinished items beyond three add 2
                // × 48dp.
                int offset = mTopHeight - mRecyclerSubTaskHeight;
                if(mTask.sub_count - mTask.completed_num > 3){
                    offset = offset + DisplayUtil.dp2Px((mTask.sub_count - mTask.completed_num - 3) * 48);
                }

                mSnl.scrollTo(0, offset);
            }
        }, 50);
    }

    private void showSelectWayDialog(int position) {
        // At most ten files can be picked, and video and link files are offered as well.
        selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), NewTaskDetailCheckListActivity.class, null).
                setMaxSelectCount(10).setShowVideoFile(true)
                .setShowLinkFile(true).create();
        selectFragment.show();
    }


    private void addCheckDetailScrollTop () {
        // The offset is the top block plus 26dp plus the check list's height, which scrolls to
        // just below the check list.
        mTopHeight = mLlTop.getMeasuredHeight() + DisplayUtil.dp2Px(26.0F);
        int rvHeight = mRvCheckList.getMeasuredHeight();
        int offsetY = mTopHeight + rvHeight;

        mSnl.scrollTo(0, offsetY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The drag helper sees every touch first, and normal dispatch runs only if it does not
        // consume the event. mDragHelper is dereferenced unconditionally, so it must be set before
        // the first touch arrives.
        return mDragHelper.onTouch(ev) || super.dispatchTouchEvent(ev);
    }
}
