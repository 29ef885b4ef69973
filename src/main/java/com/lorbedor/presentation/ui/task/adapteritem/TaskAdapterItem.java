/*
 * Fills an item_task_select row from a TaskVM with the task's name, charger and deadline. Whether
 * the status box appears is fixed when the item is constructed. The no-argument constructor passes
 * a null listener, and the box is hidden. With a listener, the box shows task_status 1 as checked
 * and reports taps together with the row's TaskVM.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

/**
 * A task row: the task's name, its charger and its deadline. Given a listener, the row also shows
 * a box that reports taps on the task's finished state.
 */
public class TaskAdapterItem extends BaseAdapterItem<TaskVM> {

    /**
     * Told when the finished box of a task is tapped.
     */
    public interface OnStatusClickListener {
        void onStatusClick(TaskVM taskVM);
    }

    private final OnStatusClickListener mOnStatusClickListener;
    private CheckBox mCbStatus;
    private TextView mTvTaskName;
    private TextView mTvCharger;
    private TextView mTvDeadline;

    public TaskAdapterItem() {
        this(null);
    }

    public TaskAdapterItem(OnStatusClickListener onStatusClickListener) {
        mOnStatusClickListener = onStatusClickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_select;
    }

    @Override
    public void setViews() {
        mCbStatus = (CheckBox) mView.findViewById(R.id.cb_status);
        mTvTaskName = (TextView) mView.findViewById(R.id.tv_task_name);
        mTvCharger = (TextView) mView.findViewById(R.id.tv_charger);
        mTvDeadline = (TextView) mView.findViewById(R.id.tv_deadline);
    }

    @Override
    public void bind(List<TaskVM> list, final TaskVM item, int position) {
        Task task = item.getData();
        mTvTaskName.setText(task.task_name);
        // A missing charger or deadline becomes empty text, so a recycled row does not keep the
        // previous task's values.
        mTvCharger.setText(task.charge_user == null ? "" : task.charge_user.fullName);
        mTvDeadline.setText(task.dead_line == null ? "" : task.dead_line);
        if (mOnStatusClickListener == null) {
            mCbStatus.setVisibility(View.GONE);
        } else {
            mCbStatus.setVisibility(View.VISIBLE);
            // Only status 1 counts as checked; any other value leaves the box unchecked.
            mCbStatus.setChecked(task.task_status == 1);
            // A click listener is used rather than a checked-change listener, so the setChecked
            // call above during binding never triggers it.
            mCbStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnStatusClickListener.onStatusClick(item);
                }
            });
        }
    }
}
