/*
 * Row that offers to sync the phone address book: a fixed label on the shared text-row layout,
 * with taps passed by layout position to the ActionListener.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;

/**
 * Offers to sync the phone's address book when few contacts matched.
 */
public class SyncTipViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTvText;

    public SyncTipViewHolder(ViewGroup parent, final ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_row_text, parent, false));
        mTvText = (TextView) itemView.findViewById(R.id.tv_search_row_text);
        // The text is fixed at construction, so no bind step is needed when the holder is
        // recycled.
        mTvText.setText(R.string.search_sync_address_book);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener was given.
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }
}
