/*
 * Bottom-sheet menu of actions on one task. buildDialog inflates the menu, registers this dialog
 * as the click listener on each of the nine action items, sizes and positions the sheet, and calls
 * updateView. updateView sets labels, icons and visibility from the task's favourite, notice and
 * lock flags, its permission value and the current user's id. A click on an action item invokes
 * the matching ActionClickCallBack method and then dismisses the dialog, leaving the work to the
 * caller. updateView is public, so a caller holding the same Task object can refresh the sheet
 * after changing it.
 */
package com.lorbedor.presentation.ui.task;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;

public class TaskDetailBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener {

    TextView mTvTaskName;
    TextView mTvAddSubTask;
    TextView mTvAddTag;
    TextView mTvTaskCopy;
    TextView mTvAddStar;
    TextView mTvDeleteTask;
    TextView mTvExitTask;
    TextView mTvAddCheckItem;
    TextView mTvRemind;
    TextView mTvTaskLocking;

    private Task mTask;
    /**
     * The current user's id, compared with the task's charge user and with member contact ids to
     * decide whether the exit item shows.
     */
    private final String mMyId;
    private final Context mContext;
    private ActionClickCallBack mCallBack;

    /**
     * The task is dereferenced in updateView while this constructor runs, and the id is
     * dereferenced too when the permission is 1, so neither may be null then.
     */
    protected TaskDetailBottomSheetDialog(@NonNull Context context, String id, Task task, ActionClickCallBack actionClickCallBack) {
        super(context);
        mTask = task;
        mMyId = id;
        mContext = context;
        mCallBack = actionClickCallBack;
        buildDialog();
    }

    private void buildDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_task_detail_bottom_sheet, null);
        mTvTaskName = (TextView) contentView.findViewById(R.id.tv_task_name);
        mTvAddSubTask = (TextView) contentView.findViewById(R.id.tv_add_sub_task);
        mTvAddTag = (TextView) contentView.findViewById(R.id.tv_add_tag);
        mTvAddStar = (TextView) contentView.findViewById(R.id.tv_add_star);
        mTvRemind = (TextView) contentView.findViewById(R.id.tv_remind);
        mTvTaskCopy = (TextView) contentView.findViewById(R.id.tv_task_copy);
        mTvTaskLocking = (TextView) contentView.findViewById(R.id.tv_task_locking);
        mTvDeleteTask = (TextView) contentView.findViewById(R.id.tv_delete_task);
        mTvExitTask = (TextView) contentView.findViewById(R.id.tv_exit_task);
        mTvAddCheckItem = (TextView) contentView.findViewById(R.id.tv_add_check_item);

        mTvAddSubTask.setOnClickListener(this);
        mTvAddTag.setOnClickListener(this);
        mTvAddStar.setOnClickListener(this);
        mTvRemind.setOnClickListener(this);
        mTvTaskCopy.setOnClickListener(this);
        mTvTaskLocking.setOnClickListener(this);
        mTvDeleteTask.setOnClickListener(this);
        mTvAddCheckItem.setOnClickListener(this);
        mTvExitTask.setOnClickListener(this);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);

        // The content's parent exists only after setContentView, and BottomSheetBehavior.from
        // needs that sheet container.
        final View view = (View) contentView.getParent();
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
        // Measuring with 0, which is MeasureSpec.UNSPECIFIED with size 0, yields the content's
        // natural height. Using that height as the peek height shows the whole menu without
        // dragging.
        contentView.measure(0, 0);
        behavior.setPeekHeight((contentView.getMeasuredHeight()));

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        // Anchors the sheet to the top of its coordinator, centred horizontally.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(params);
        updateView();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resets the behaviour to the collapsed, peek-height state whenever the dialog is
                // dismissed.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    public void updateView() {
        mTvTaskName.setText(mTask.task_name);
        mTvAddStar.setText(mTask.is_favorite ? R.string.menu_task_project_favorite_remove : R.string.menu_task_project_favorite_add);
        mTvRemind.setText(mTask.is_notice ? R.string.menu_task_detail_notice_close : R.string.menu_task_detail_notice_open);
        Drawable drawable = mContext.getResources().getDrawable(
                mTask.is_notice ? R.drawable.ic_message_notifications_off_small : R.drawable.task_detail_menu_remind
        );
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set first:
        // the minimum width and the intrinsic height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
        mTvRemind.setCompoundDrawables(drawable, null, null, null);
        mTvTaskLocking.setText(mTask.is_lock ? R.string.task_unlock : R.string.task_lock);
        Drawable lockDrawable = mContext.getResources().getDrawable(mTask.is_lock ? R.drawable.ic_task_openness2 : R.drawable.task_detail_menu_locking);
        lockDrawable.setBounds(0, 0, lockDrawable.getMinimumWidth(), lockDrawable.getIntrinsicHeight());
        mTvTaskLocking.setCompoundDrawables(lockDrawable, null, null, null);

        // Sub-task and check-item entries show for permission 1, and for permission 2 only while
        // the task is unlocked.
        if (mTask.permission == 1 || (mTask.permission == 2 && !mTask.is_lock)) {
            mTvAddSubTask.setVisibility(View.VISIBLE);
            mTvAddCheckItem.setVisibility(View.VISIBLE);
        } else {
            mTvAddSubTask.setVisibility(View.GONE);
            mTvAddCheckItem.setVisibility(View.GONE);
        }

        if (mTask.permission == 1 || mTask.permission == 2) {
            mTvRemind.setVisibility(View.VISIBLE);
        } else {
            mTvRemind.setVisibility(View.GONE);
        }


        // Locking shows only for permission 1. Copy is hidden only for permission 0, so any other
        // value, including one outside 0 to 2, shows it.
        mTvTaskLocking.setVisibility(mTask.permission == 1 ? View.VISIBLE : View.GONE);
        mTvTaskCopy.setVisibility(mTask.permission == 0 ? View.GONE : View.VISIBLE);
        // Exit, with permission 1: hidden when the user is the task's charge user, and otherwise
        // shown only if a member with the user's contact id has member_type 0 or 1. Permission 2
        // always shows it, and any other value hides it.
        if (mTask.permission == 1) {
            if (mMyId.equals(mTask.charge_user_account_id)) {
                mTvExitTask.setVisibility(View.GONE);
            } else {
                mTvExitTask.setVisibility(View.GONE);
                // mTask.members must be non-null here; the loop stops at the first matching
                // member.
                for (TaskMember member : mTask.members) {
                    if (member.contactId.equals(mMyId) && (member.member_type == 0 || member.member_type == 1)) {
                        mTvExitTask.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        } else if (mTask.permission == 2) {
            mTvExitTask.setVisibility(View.VISIBLE);
        } else {
            mTvExitTask.setVisibility(View.GONE);
        }

        if (mTask.permission == 1) {
            mTvDeleteTask.setVisibility(View.VISIBLE);
        } else {
            mTvDeleteTask.setVisibility(View.GONE);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // mTvTaskName has no listener, so only the nine action ids reach this switch, and each
        // case calls its callback before dismissing.
        switch (v.getId()) {
            case R.id.tv_add_sub_task:
                mCallBack.addSubTask();
                doDismissDialog();
                break;
            case R.id.tv_task_locking:
                mCallBack.lockTask();
                doDismissDialog();
                break;
            case R.id.tv_delete_task:
                mCallBack.deleteTask();
                doDismissDialog();
                break;
            case R.id.tv_exit_task:
                mCallBack.exitTask();
                doDismissDialog();
                break;
            case R.id.tv_task_copy:
                mCallBack.copyTask();
                doDismissDialog();
                break;
            case R.id.tv_add_star:
                mCallBack.addStar();
                doDismissDialog();
                break;
            case R.id.tv_add_tag:
                mCallBack.addTag();
                doDismissDialog();
                break;
            case R.id.tv_add_check_item:
                mCallBack.addCheckItem();
                doDismissDialog();
                break;
            case R.id.tv_remind:
                mCallBack.remind();
                doDismissDialog();
                break;
        }
    }

    public void doDismissDialog() {
        dismiss();
    }

    /**
     * Implemented by the caller to carry out each menu action; each method is invoked from onClick
     * just before the dialog dismisses itself.
     */
    public interface ActionClickCallBack {

        void addSubTask();

        void lockTask();

        void deleteTask();

        void exitTask();

        void copyTask();

        void addStar();

        void addTag();

        void addCheckItem();

        void remind();


    }

}
