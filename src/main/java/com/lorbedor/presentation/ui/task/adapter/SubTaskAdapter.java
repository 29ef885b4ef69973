/*
 * Lists a task's sub tasks and, when mCanAddSubTask is set, one extra add row at the end. Sub task
 * rows are copied from mTask.sub_tasks only in notifyDataSetChange, so callers set the task and
 * the flags first and then call it; the setters alone do not redraw. Each sub task row is bound
 * with a flag that is true only when status display is on and either mMotherTaskCharger is set or
 * the sub task's charger contactId equals mCurUserId.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskAddViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskViewHolder;
import java.util.ArrayList;
import java.util.List;

/**
 * The sub tasks of a task, followed by an add row when the user may add sub tasks.
 */
public class SubTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SUB_TASK = 1;
    private static final int TYPE_ADD = 2;

    private final boolean mShowStatus;
    private final String mCurUserId;
    private final List<Task> mSubTasks = new ArrayList<>();
    private boolean mMotherTaskCharger;
    private boolean mCanAddSubTask;
    /**
     * Passed to the add row when it is bound; what it changes there is decided in
     * SubTaskAddViewHolder.
     */
    private boolean mAddSuccess;
    private Task mTask;
    private SubTaskAddViewHolder.OnAddTaskItemClickListener mOnAddTaskItemClickListener;
    private SubTaskViewHolder.OnSubTaskActionListener mOnSubTaskActionListener;

    public SubTaskAdapter(boolean showStatus, String curUserId) {
        mShowStatus = showStatus;
        mCurUserId = curUserId;
    }

    public void setOnAddTaskItemClickListener(SubTaskAddViewHolder.OnAddTaskItemClickListener listener) {
        mOnAddTaskItemClickListener = listener;
    }

    public void setOnSubTaskActionListener(SubTaskViewHolder.OnSubTaskActionListener listener) {
        mOnSubTaskActionListener = listener;
    }

    public void setTask(Task task) {
        mTask = task;
    }

    public void setMotherTaskCharger(boolean motherTaskCharger) {
        mMotherTaskCharger = motherTaskCharger;
    }

    public void setCanAddSubTask(boolean canAddSubTask) {
        mCanAddSubTask = canAddSubTask;
    }

    public void setAddSuccess(boolean addSuccess) {
        mAddSuccess = addSuccess;
    }

    /**
     * Positions cover sub tasks only; the add row's position lies past the end of mSubTasks.
     */
    public Task getItem(int position) {
        return mSubTasks.get(position);
    }

    /**
     * Reloads the rows from the current task's sub tasks and redraws the list.
     */
    public void notifyDataSetChange() {
        mSubTasks.clear();
        if (mTask != null && mTask.sub_tasks != null) {
            mSubTasks.addAll(mTask.sub_tasks);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The add row is the only position at or past the sub task count. Example: 3 sub tasks
        // with adding allowed give 4 rows, and position 3 is the add row.
        return position < mSubTasks.size() ? TYPE_SUB_TASK : TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            return new SubTaskAddViewHolder(parent, mOnAddTaskItemClickListener);
        }
        return new SubTaskViewHolder(parent, mOnSubTaskActionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses the binding by holder class, which matches the view type chosen in
        // getItemViewType.
        if (holder instanceof SubTaskAddViewHolder) {
            ((SubTaskAddViewHolder) holder).bind(mAddSuccess);
        } else {
            Task task = mSubTasks.get(position);
            // A sub task with no charge user never counts as the current user's; note that
            // TextUtils.equals also treats two nulls as equal.
            boolean isCharger = task.charge_user != null && TextUtils.equals(task.charge_user.contactId, mCurUserId);
            ((SubTaskViewHolder) holder).bind(task, mShowStatus && (mMotherTaskCharger || isCharger));
        }
    }

    @Override
    public int getItemCount() {
        return mSubTasks.size() + (mCanAddSubTask ? 1 : 0);
    }
}
