/*
 * List row for a BIM technology entry: it inflates the card, binds the name view and shows the
 * entry's name numbered by its position.
 */
package com.lorbedor.presentation.ui.other.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.BIMTechnology;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class BIMTechnologyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;

    public BIMTechnologyViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bim_technology_card, parent, false));
        ButterKnife.bind(this, itemView);
        // The position is read when the tap happens, so it reflects where the row sits in the
        // current layout; taps are ignored when the listener is null.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(BIMTechnology bimTechnology) {
        // Numbering starts at one: position 0 with the name "Model" shows "1.Model".
        mTvName.setText((getLayoutPosition() + 1) + "." +bimTechnology.name);
    }
}
