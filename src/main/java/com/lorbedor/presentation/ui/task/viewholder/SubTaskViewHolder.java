/*
 * Shows a sub task with a status check box, its name and the charger's name. It reports row taps
 * and user changes of the box by position. bind raises mBinding around setting the box, so the
 * change listener ignores that programmatic update.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;

public class SubTaskViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taps on a sub task row and on its status box.
     */
    public interface OnSubTaskActionListener {
        void onClick(int position);

        void onCheckedChanged(int position, boolean isChecked);
    }

    private final CheckBox mCbStatus;
    private final TextView mTvName;
    private final TextView mTvCharger;
    private boolean mBinding;

    public SubTaskViewHolder(ViewGroup parent, final OnSubTaskActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_task, parent, false));
        mCbStatus = (CheckBox) itemView.findViewById(R.id.cb_status);
        mTvName = (TextView) itemView.findViewById(R.id.tv_task_name);
        mTvCharger = (TextView) itemView.findViewById(R.id.tv_charger);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(getLayoutPosition());
                }
            }
        });
        mCbStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!mBinding && listener != null) {
                    listener.onCheckedChanged(getLayoutPosition(), isChecked);
                }
            }
        });
    }

    public void bind(Task task, boolean canToggle) {
        mBinding = true;
        // task_status 1 shows the box checked; any other value, such as 0, shows it unchecked.
        mCbStatus.setChecked(task.task_status == 1);
        mBinding = false;
        // A disabled box cannot be changed by the user, so no change can be reported for it.
        mCbStatus.setEnabled(canToggle);
        mTvName.setText(task.task_name);
        // A task without charge_user shows empty text, so a recycled row does not keep its old
        // name.
        mTvCharger.setText(task.charge_user == null ? "" : task.charge_user.fullName);
    }
}
