/*
 * Keeps a two-level task list in which each TaskClassifyVM is a collapsible group of Task rows, on
 * top of the expand/drag recycler adapter. The list given to the constructor is held here and by
 * the base adapter, so each method edits a group's task list in place and then sends the matching
 * child notification followed by a parent change, so the view redraws both the rows and the group
 * header. Positions come as a group index plus a task index; findItem produces them and returns -1
 * for both when nothing matches, which replace, remove, add and move treat as a no-op. Each
 * group's paging state is read from the shared SparseBooleanArray whenever tasks are loaded into
 * it.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import com.lighters.library.expanddrag.Adapter.ExpandDragRecyclerAdapter;
import com.lighters.library.expanddrag.Model.LoadMoreStatus;
import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lighters.library.expanddrag.ViewHolder.LoadMoreViewHolder;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.presentation.ui.task.model.TaskClassifyVM;
import com.lorbedor.presentation.ui.task.viewholder.TaskClassifyViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskViewHolder;

import java.util.List;

public class TaskClassifyAdapter extends ExpandDragRecyclerAdapter<TaskClassifyViewHolder, TaskViewHolder, LoadMoreViewHolder> {

    private final Context mContext;
    /**
     * Keyed by a group's classify value; a false entry means that group has no more pages. A
     * missing key reads as true, so a group with no entry keeps offering to load more.
     */
    private final SparseBooleanArray mHasMoreDataClassifyArray;
    private final List<TaskClassifyVM> mTaskClassifyVMList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;

    public TaskClassifyAdapter(Context context, List<TaskClassifyVM> list, SparseBooleanArray hasMoreDataClassifyArray) {
        super(list);
        mContext = context;
        mHasMoreDataClassifyArray = hasMoreDataClassifyArray;
        // Same reference as the one passed to super, so edits made through this field are what the
        // base adapter renders.
        mTaskClassifyVMList = list;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    /**
     * Replaces every group's tasks with the entry of list that has the same classify value; a
     * group with no matching entry ends up empty. A group's old rows are announced as removed
     * before its new rows are announced as inserted, so the counts the view is told always match
     * the data. The notify calls here pass the group's classify value as its parent position.
     */
    public void setData(List<TaskClassify> list) {
        for (TaskClassifyVM taskClassifyVM : mTaskClassifyVMList) {
            final int count = taskClassifyVM.mTaskClassify.getCount();
            if (count > 0) {
                taskClassifyVM.mTaskClassify.clear();
                notifyChildItemRangeRemoved(taskClassifyVM.mTaskClassify.classify, 0, count);
                notifyParentItemChanged(taskClassifyVM.mTaskClassify.classify);
            }
            for (TaskClassify classify : list) {
                if (taskClassifyVM.mTaskClassify.classify == classify.classify) {
                    taskClassifyVM.mTaskClassify.clear();
                    taskClassifyVM.mTaskClassify.addAll(classify.tasks);
                    // taskCount is copied from the incoming entry rather than derived from the
                    // number of loaded tasks, so it can be larger than the rows shown while more
                    // pages remain.
                    taskClassifyVM.mTaskClassify.taskCount = classify.taskCount;
                }
            }
            // Absent or true gives INIT, so the load-more row stays active; only an explicit false
            // gives FINISH.
            taskClassifyVM.setLoadMoreStatus(mHasMoreDataClassifyArray.get(taskClassifyVM.mTaskClassify.classify, true) ? LoadMoreStatus.INIT : LoadMoreStatus.FINISH);
            notifyChildItemRangeInserted(taskClassifyVM.mTaskClassify.classify, 0, taskClassifyVM.mTaskClassify.getCount());
            notifyParentItemChanged(taskClassifyVM.mTaskClassify.classify);
        }
    }

    /**
     * Linear search over all groups using equals, returning the first match as {groupIndex,
     * taskIndex}; a task that is third in the second group gives {1, 2}.
     */
    public int[] findItem(Task task) {
        int[] position = new int[]{-1, -1};
        for (int j = 0; j < mTaskClassifyVMList.size(); j++) {
            TaskClassifyVM taskClassifyVM = mTaskClassifyVMList.get(j);
            for (int i = 0; i < taskClassifyVM.getData().getCount(); i++) {
                if (taskClassifyVM.getData().tasks.get(i).equals(task)) {
                    position[0] = j;
                    position[1] = i;
                    return position;
                }
            }
        }
        return position;
    }

    /**
     * Appends one page to group pos and recomputes its load-more state; taskCount is left
     * unchanged. With 5 tasks already shown and 3 added, formIndex is 5 and rows 5 to 7 are
     * announced as inserted.
     */
    public void addTasks(int pos, List<Task> taskList) {
        TaskClassifyVM taskClassifyVM = mTaskClassifyVMList.get(pos);
        final int formIndex = taskClassifyVM.mTaskClassify.tasks.size();
        taskClassifyVM.mTaskClassify.tasks.addAll(taskList);
        taskClassifyVM.setLoadMoreStatus(mHasMoreDataClassifyArray.get(taskClassifyVM.mTaskClassify.classify, true) ? LoadMoreStatus.INIT : LoadMoreStatus.FINISH);
        notifyChildItemRangeInserted(pos, formIndex, taskList.size());
        notifyParentItemChanged(pos);
    }

    /**
     * Overwrites a row in place with no count change, so only that child is redrawn. The -1 guard
     * matches findItem's not-found result, so its output can be passed in directly.
     */
    public void replace(int parentPosition, int childPosition, Task task) {
        if (parentPosition == -1 || childPosition == -1) {
            return;
        }
        TaskClassifyVM taskClassifyVM = mTaskClassifyVMList.get(parentPosition);
        taskClassifyVM.getData().tasks.set(childPosition, task);
        notifyChildItemChanged(parentPosition, childPosition);
    }

    /**
     * Moves task out of group from and puts it first in group to, lowering and raising the two
     * groups' taskCount by one. The task must be in the source list: indexOf returns -1 otherwise
     * and remove(-1) throws. Each change is notified right after it is made, so when from equals
     * to, the removal and the insert at 0 reach the view in the order they happened.
     */
    public void move(Task task, int from, int to) {
        if (from == -1 || to == -1) {
            return;
        }
        TaskClassifyVM taskClassifyVMFrom = mTaskClassifyVMList.get(from);
        TaskClassifyVM taskClassifyVMTo = mTaskClassifyVMList.get(to);
        int indexFrom = taskClassifyVMFrom.mTaskClassify.tasks.indexOf(task);
        taskClassifyVMFrom.mTaskClassify.tasks.remove(indexFrom);
        taskClassifyVMFrom.mTaskClassify.taskCount--;
        notifyChildItemRemoved(from, indexFrom);
        notifyParentItemChanged(from);

        taskClassifyVMTo.mTaskClassify.tasks.add(0, task);
        taskClassifyVMTo.mTaskClassify.taskCount++;
        notifyChildItemInserted(to, 0);
        notifyParentItemChanged(to);

    }

    public void remove(int parentPosition, int childPosition) {
        if (parentPosition == -1 || childPosition == -1) {
            return;
        }
        TaskClassifyVM taskClassifyVM = mTaskClassifyVMList.get(parentPosition);
        taskClassifyVM.mTaskClassify.tasks.remove(childPosition);
        taskClassifyVM.mTaskClassify.taskCount--;
        notifyChildItemRemoved(parentPosition, childPosition);
        notifyParentItemChanged(parentPosition);
    }

    /**
     * Inserts at index within group to and shifts later rows down; index may equal the list size
     * to append.
     */
    public void add(Task task, int to, int index) {
        if (to == -1 || index == -1) {
            return;
        }
        TaskClassifyVM taskClassifyVM = mTaskClassifyVMList.get(to);
        taskClassifyVM.mTaskClassify.tasks.add(index, task);
        taskClassifyVM.mTaskClassify.taskCount++;
        notifyChildItemInserted(to, index);
        notifyParentItemChanged(to);
    }

    @Override
    public TaskClassifyViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        return new TaskClassifyViewHolder(mContext, parentViewGroup);
    }

    @Override
    public TaskViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        return new TaskViewHolder(childViewGroup, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindParentViewHolder(TaskClassifyViewHolder parentViewHolder, int parentPosition, ParentListItem parentListItem) {
        parentViewHolder.bind((TaskClassifyVM) parentListItem);
    }

    @Override
    public void onBindChildViewHolder(TaskViewHolder childViewHolder, int position, Object childObject) {
        // The second argument is the folder-name flag that TaskListAdapter computes per row;
        // grouped rows here always pass false.
        childViewHolder.bind((Task) childObject, false);
    }

    @Override
    public LoadMoreViewHolder onCreateLoadMoreViewHolder(ViewGroup loadMoreViewGroup) {
        return new TaskClassifyLoadMoreViewHolder(mContext, loadMoreViewGroup);
    }

    @Override
    public void onBindLoadMoreViewHolder(LoadMoreViewHolder loadMoreViewHolder, int listPos, int viewType, Object data) {

    }

    /**
     * No -1 guard, unlike replace and remove, so out-of-range indexes throw.
     */
    public Task getItem(int parentPosition, int childPosition) {
        return mTaskClassifyVMList.get(parentPosition).mTaskClassify.tasks.get(childPosition);
    }


    /**
     * Converts a flat adapter position into a task index within its group by subtracting the group
     * header's flat position and one more for the header row itself; a header at 4 and position 7
     * give 7 - 4 - 1 = 2.
     */
    public int getChildIndex(int position) {
        int parentIndex = getParentIndex(position);
        return position - getParentPositionByIndex(parentIndex) - 1;
    }
}
