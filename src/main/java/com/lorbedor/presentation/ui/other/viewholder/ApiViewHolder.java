/*
 * A RecyclerView row holder that inflates its own row, binds its two views through ButterKnife,
 * and passes row taps and long-presses to an optional listener as adapter positions. bind then
 * fills the views from one APIEntity each time the row is reused.
 */
package com.lorbedor.presentation.ui.other.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.other.APIEntity;

/**
 * Address row of the API settings list. The radio mark shows the entry flagged as in use.
 */
public class ApiViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_url)
    TextView mTvUrl;

    @BindView(R.id.rb_using)
    RadioButton mRbUsing;

    public ApiViewHolder(ViewGroup parent, final ActionListener actionListener) {
        // Passing false keeps the inflated row out of the parent, since RecyclerView attaches rows
        // itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_api, parent, false));
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    // The position is read at tap time, not captured at construction, so it
                    // follows moves in the adapter; it can be NO_POSITION (-1) while the row is
                    // being removed.
                    actionListener.onItemClick(getAdapterPosition());
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (actionListener != null) {
                    actionListener.onItemLongClick(getAdapterPosition());
                }
                // Returning true consumes the long-press, so a plain click does not also fire.
                return true;
            }
        });
    }

    public void bind(APIEntity apiEntity) {
        mTvUrl.setText(apiEntity.url);
        mRbUsing.setChecked(apiEntity.isUsing);
    }

    /**
     * Receives taps and long-presses on an address row, by adapter position.
     */
    public interface ActionListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
