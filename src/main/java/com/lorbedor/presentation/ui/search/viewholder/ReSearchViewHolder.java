/*
 * Retry row that shows the failed keyword in a formatted prompt and reports taps by position
 * through ActionListener.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;

/**
 * Shown when the server search failed: tap to search the keyword again.
 */
public class ReSearchViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTvText;

    public ReSearchViewHolder(ViewGroup parent, final ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_row_text, parent, false));
        mTvText = (TextView) itemView.findViewById(R.id.tv_search_row_text);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    // getLayoutPosition is the position at the last layout pass, so the listener
                    // maps it against the list as it is shown. With a null listener the row does
                    // nothing.
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(String keyword) {
        // The keyword is formatted into the retry string resource.
        mTvText.setText(mTvText.getContext().getString(R.string.search_retry_format, keyword));
    }
}
