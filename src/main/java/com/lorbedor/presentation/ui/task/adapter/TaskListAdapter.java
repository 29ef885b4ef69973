/*
 * Shows a flat list of Task rows that can be grouped by folder: with sort by folder on, a row
 * shows its folder name only when its folder id differs from the row above it. Because that flag
 * depends on the neighbouring row, addByProject, replace, remove, clear and setData refresh the
 * whole list instead of a single position.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.task.viewholder.TaskViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskViewHolder> {
    /**
     * Owned by the adapter: setData copies into it, while getData hands out this same list, so
     * changes made through that reference send no notification.
     */
    private List<Task> mData = new ArrayList<>();
    private boolean isSortByFolder;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    /**
     * Sends no notification; the new value is used the next time rows are bound.
     */
    public void setSortByFolder(boolean sortByFolder) {
        isSortByFolder = sortByFolder;
    }

    public void addAll(List<Task> tasks) {
        int formIndex = mData.size();
        mData.addAll(tasks);
        // Range insert starting at the old end; 10 rows plus 4 new ones notify positions 10 to 13.
        notifyItemRangeInserted(formIndex, tasks.size());
    }

    public void add(int position, Task task) {
        mData.add(position, task);
        notifyItemInserted(position);
    }

    /**
     * 插入到同一文件夹的第一个任务之前，无文件夹时插入到最前，找不到时添加到末尾
     *
     * @param task 待添加的task
     */
    public void addByProject(Task task) {
        // Stays -1 only when the task has a folder and no existing row shares it.
        int pos = -1;
        if (task.folder != null) {
            for (int i = 0; i < getItemCount(); i++) {
                Task subTask = mData.get(i);
                // Folders are compared with equals on the folder objects, not by folder_id as
                // isShowFolderName does.
                if (subTask.folder != null && subTask.folder.equals(task.folder)) {
                    pos = i;
                    break;
                }
            }
        } else {
            pos = 0;
        }
        if (pos != -1) {
            mData.add(pos, task);
        } else {
            mData.add(mData.size(), task);
        }
        notifyDataSetChanged();
    }

    public void replace(int position, Task task) {
        mData.set(position, task);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public Task getItem(int position) {
        return mData.get(position);
    }

    public List<Task> getData() {
        return mData;
    }

    public void setData(List<Task> tasks) {
        mData.clear();
        mData.addAll(tasks);
        notifyDataSetChanged();
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(parent, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        holder.bind(getItem(position), isShowFolderName(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A null folder counts as an empty folder id, so consecutive rows without a folder share one
     * header. Rows in folders f1, f1, none, none give true, false, true, false.
     */
    private boolean isShowFolderName(int position) {
        return isSortByFolder
                && (position == 0
                ? true
                : !TextUtils.equals(getItem(position - 1).folder == null ? "" : getItem(position - 1).folder.folder_id,
                getItem(position).folder == null ? "" : getItem(position).folder.folder_id));
    }

    @Override
    public void onViewRecycled(TaskViewHolder holder) {
        super.onViewRecycled(holder);
        // Passes the holder's avatar view to the image loader's clear call before the holder is
        // reused for another row.
        ImageLoader.glideClear(holder.itemView.getContext(), holder.mIvAvatar);
    }
}
