/*
 * Shows a star-rating task control as a read-only star bar under the control name. The constructor
 * makes the whole row clickable and passes clicks on with the row position. bind sets the name and
 * the parsed rating, then locks the bar.
 */
package com.lorbedor.presentation.ui.task.viewholder;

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
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.dalteza.assist.L;

public class TaskControlStarViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.starBar)
    StarBar mStarBar;
    public TaskControlStarViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_star, parent, false));
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // VdsAgent is told of each click before the optional listener receives the row
                // view and its layout position.
                VdsAgent.onClick(this, view);
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(TaskCustomControl taskCustomControl) {
        mTvControlName.setText(taskCustomControl.controlName);
        try {
            // value is parsed as a float. A null or non-numeric value is logged, and the bar is
            // cleared.
            mStarBar.setStarMark(Float.parseFloat(taskCustomControl.value));
        }catch (Exception e) {
            L.e(e);
            mStarBar.setStarMark(0f);
        }
        // Both settings are applied on every bind, after the mark, whether or not parsing
        // succeeded.
        mStarBar.setCanEdit(false);
        mStarBar.setIntegerMark(true);
    }
}
