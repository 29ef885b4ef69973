/*
 * Renders one department picker row and forwards its clicks, with the row's current position, to
 * an optional listener; bind shows a first-character header only where it differs from the
 * previous row's, so rows sharing a first character sit under one header.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectDepartItemViewholder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_first_char)
    TextView mTvFirstChar;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.v_divider)
    View mVDivider;

    public SelectDepartItemViewholder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_department, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (onRecyclerItemClickListener != null) {
                    // The position is read at click time, so a recycled holder reports the row it
                    // shows now.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

    }

    public void bind(SelectDepartment selectDepartment, SelectDepartment lastDepartment) {
        mTvDepartment.setText(selectDepartment.department);
        // Position 1 always shows its header without comparing, so lastDepartment may be null
        // there; elsewhere it and both firstChar values must be non-null. Example: first chars A,
        // A, B at positions 1, 2, 3 give headers A, none, B.
        if (getLayoutPosition() == 1) {
            mTvFirstChar.setVisibility(View.VISIBLE);
            mTvFirstChar.setText(selectDepartment.firstChar);
        } else {
            if (selectDepartment.firstChar.equals(lastDepartment.firstChar)) {
                mTvFirstChar.setVisibility(View.GONE);
                mTvFirstChar.setText("");
            } else {
                mTvFirstChar.setVisibility(View.VISIBLE);
                mTvFirstChar.setText(selectDepartment.firstChar);
            }
        }
    }
}
