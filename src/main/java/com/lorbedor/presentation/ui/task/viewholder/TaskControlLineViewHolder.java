/*
 * Shows a line-type task control: a single title label that bind fills from the control name, or
 * hides when there is no name.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskCustomControl;

public class TaskControlLineViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public TaskControlLineViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_line, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Visibility is set in both branches because a recycled holder may still be GONE from an
     * earlier unnamed control. Null and "" hide the title, while a name made only of spaces is
     * still shown.
     */
    public void bind(TaskCustomControl taskCustomControl) {
        if (TextUtils.isEmpty(taskCustomControl.controlName)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(taskCustomControl.controlName);
        }
    }
}
