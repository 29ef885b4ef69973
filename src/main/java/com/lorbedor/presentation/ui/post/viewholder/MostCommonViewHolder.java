/*
 * Shows one row of a post filter list as a checkable button that mirrors a PostGroupVM, and
 * reports taps to a shared click listener. The constructor inflates and binds the row and wires up
 * its clicks once. After that, bind sets the checked state and the label each time a group is
 * shown in the row.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.dalteza.assist.L;

import rx.functions.Action1;

public class MostCommonViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.btn_most_common)
    DrawableBoundsRadioButton mBtnMostCommon;

    public MostCommonViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_filter_most_common, parent, false));
        ButterKnife.bind(this, itemView);

        // A tap on the row and a tap on the button report the same thing, the row view and its
        // current layout position, so the listener cannot tell which one was touched.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The listener may be null; in that case a tap only writes the debug log line.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
                L.e("dbg", "itemview click");
            }
        });
        RxViewUtil.clicks(mBtnMostCommon).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
                L.e("dbg", "mBtnMostCommon click");
            }
        });

    }

    public void bind(PostGroupVM postGroupVM) {
        // The checked state comes from the view model alone, so binding again overwrites any check
        // the button took on by itself when tapped.
        mBtnMostCommon.setChecked(postGroupVM.isSelected());
        mBtnMostCommon.setText(postGroupVM.getName());
    }
}
