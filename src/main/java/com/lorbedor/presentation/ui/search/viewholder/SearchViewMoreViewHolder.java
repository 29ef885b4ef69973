/*
 * Fixed "view more" row under a result section. It reuses the plain-text row layout with a
 * constant label and reports taps by layout position to the ActionListener, doing nothing when the
 * listener is null.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;

/**
 * "View more" row under a result section.
 */
public class SearchViewMoreViewHolder extends RecyclerView.ViewHolder {

    /**
     * The label is set once here rather than in a bind method, since it never varies with
     * position.
     */
    public SearchViewMoreViewHolder(ViewGroup parent, final ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_row_text, parent, false));
        ((TextView) itemView.findViewById(R.id.tv_search_row_text)).setText(R.string.search_view_more);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }
}
