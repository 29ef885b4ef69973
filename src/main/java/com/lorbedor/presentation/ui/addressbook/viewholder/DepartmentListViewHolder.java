/*
 * Displays one department name row, inflating its own item layout and fixing at construction
 * whether the initial-letter header shows and which listener receives clicks. The click
 * subscription is made once here rather than in bind. It reports the item view with
 * getLayoutPosition read at click time. bind only replaces the name text.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.addressbook.model.Department;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class DepartmentListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_depart_name)
    TextView mTvDepartName;
    @BindView(R.id.tv_initial)
    TextView mTvInitial;

    public DepartmentListViewHolder(ViewGroup parent, boolean isShowInitial, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while
        // parent still supplies the layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_department_list, parent, false));

        ButterKnife.bind(this, itemView);

        if (isShowInitial) {
            mTvInitial.setVisibility(View.VISIBLE);
        } else {
            mTvInitial.setVisibility(View.GONE);
        }

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void setInitialChar(String initial) {
        mTvInitial.setText(initial);
    }

    public void bind(Department department) {
        mTvDepartName.setText(department.mName);
    }
}
