package com.lorbedor.presentation.ui.base.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Told about taps on the rows of a BaseLoadMoreRecyclerViewAdapter and when it wants more rows.
 */
public interface LoadMoreAdapterItemClickListener {

    void itemClickListener(RecyclerView.ViewHolder holder, int position);

    void itemLongClickListener(RecyclerView.ViewHolder holder, int position);

    void loadMore();

    void footViewClick();
}
