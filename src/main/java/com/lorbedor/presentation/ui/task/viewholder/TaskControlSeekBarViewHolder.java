/*
 * Shows a seek-bar task control as a read-only bar, with the control's name and its raw value in a
 * colour chosen by range. The constructor keeps the parent's context for colour lookups and makes
 * the whole row clickable. bind sets the text, picks the colour, and locks the bar at the parsed
 * value.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;

public class TaskControlSeekBarViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.seek_bar)
    CustomSeekBar mSeekBar;
    @BindView(R.id.tv_current_progress)
    TextView mTvCurrentProgress;

    private Context mContext;

    public TaskControlSeekBarViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_seek_bar, parent, false));

        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // The click is reported to VdsAgent first, then passed on with the row view and
                // its current layout position if a listener was given.
                VdsAgent.onClick(this, view);
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(TaskCustomControl taskCustomControl) {
        mTvControlName.setText(taskCustomControl.controlName);
        // The raw string is shown even when it is not a number, while the colour and the bar fall
        // back to 0 below.
        mTvCurrentProgress.setText(taskCustomControl.value);
        // Progress colour: 0 gray, below 5 red, below 7 yellow, otherwise green
        int progress;
        try {
            progress = Integer.parseInt(taskCustomControl.value);
        } catch (NumberFormatException e) {
            // Integer.parseInt throws NumberFormatException for null and for text like "7.5", so
            // both show gray with the bar at 0.
            progress = 0;
        }
        // Each upper bound is exclusive: "4" is red, "5" and "6" are yellow, and "7" is green. A
        // negative value such as "-2" falls into red.
        if (progress == 0) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.tab_unselected_gray));
        } else if (progress < 5) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.red_progress));
        } else if (progress < 7) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.yellow_progress));
        } else {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.green_progress));
        }
        mSeekBar.setCanEdit(false);
        mSeekBar.setSelect(progress);
    }
}
