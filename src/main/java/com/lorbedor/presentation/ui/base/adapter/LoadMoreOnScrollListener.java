package com.lorbedor.presentation.ui.base.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled down to its last row, once per page until
 * setLoading(false) is called again, and only while loading is allowed.
 */
public abstract class LoadMoreOnScrollListener extends RecyclerView.OnScrollListener {

    private final RecyclerView mRecyclerView;
    private boolean mLoading;
    private boolean mCanLoading = true;
    private int mCurrentPage = 1;

    public LoadMoreOnScrollListener(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    /**
     * False stops asking for more pages until it is set true again.
     */
    public void setCanLoading(boolean canLoading) {
        mCanLoading = canLoading;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || mLoading || !mCanLoading || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (lastVisible >= layoutManager.getItemCount() - 1) {
            mLoading = true;
            mCurrentPage++;
            onLoadMore(mCurrentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
