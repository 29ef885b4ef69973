// Stand-in for oushangfeng PinnedSectionItemDecoration (not served here): a small header pinned at the top of a list, only the members lorbedor calls.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a small part of a list item (the view with the given id, in items of the given view
 * type) pinned at the top of the list while the items under it scroll by: the pinned part is the
 * one of the last such item at or above the top whose part is visible; the next one pushes it
 * up.
 */
public class SmallPinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int mPinnedViewId;
    private final int mPinnedViewType;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.ViewHolder mHolder;
    private int mCachedFirst = RecyclerView.NO_POSITION;
    private int mCachedHeader = RecyclerView.NO_POSITION;
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            reset();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            reset();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            reset();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            reset();
        }
    };

    private SmallPinnedHeaderItemDecoration(Builder builder) {
        mPinnedViewId = builder.mPinnedViewId;
        mPinnedViewType = builder.mPinnedViewType;
    }

    private void reset() {
        mCachedFirst = RecyclerView.NO_POSITION;
        mCachedHeader = RecyclerView.NO_POSITION;
    }

    @SuppressWarnings("unchecked")
    private boolean bindPinned(RecyclerView parent, int position) {
        if (mHolder == null) {
            mHolder = mAdapter.createViewHolder(parent, mPinnedViewType);
        }
        mAdapter.bindViewHolder(mHolder, position);
        View pinned = mHolder.itemView.findViewById(mPinnedViewId);
        return pinned != null && pinned.getVisibility() == View.VISIBLE;
    }

    private boolean hasVisiblePinned(View child) {
        View pinned = child.findViewById(mPinnedViewId);
        return pinned != null && pinned.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != mAdapter) {
            if (mAdapter != null) {
                mAdapter.unregisterAdapterDataObserver(mObserver);
            }
            mAdapter = adapter;
            mHolder = null;
            reset();
            if (adapter != null) {
                adapter.registerAdapterDataObserver(mObserver);
            }
        }
        // Under a StaggeredGridLayoutManager this stub draws nothing, while the library also pins
        // headers in staggered grids.
        if (mAdapter == null || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        if (first != mCachedFirst) {
            mCachedFirst = first;
            mCachedHeader = RecyclerView.NO_POSITION;
            for (int p = Math.min(first, mAdapter.getItemCount() - 1); p >= 0; p--) {
                if (mAdapter.getItemViewType(p) == mPinnedViewType && bindPinned(parent, p)) {
                    mCachedHeader = p;
                    break;
                }
            }
        }
        if (mCachedHeader == RecyclerView.NO_POSITION) {
            return;
        }
        bindPinned(parent, mCachedHeader);
        View itemView = mHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        itemView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
        View pinned = itemView.findViewById(mPinnedViewId);
        if (pinned == null) {
            return;
        }
        int left = 0;
        int top = 0;
        for (View v = pinned; v != itemView && v != null; v = (View) v.getParent()) {
            left += v.getLeft();
            top += v.getTop();
            if (!(v.getParent() instanceof View)) {
                break;
            }
        }
        int pinnedHeight = pinned.getHeight();
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > mCachedHeader && mAdapter.getItemViewType(position) == mPinnedViewType && hasVisiblePinned(child)) {
                int nextTop = child.getTop() + child.findViewById(mPinnedViewId).getTop();
                if (nextTop < parent.getPaddingTop() + pinnedHeight) {
                    offset = nextTop - parent.getPaddingTop() - pinnedHeight;
                }
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft() + left, parent.getPaddingTop() + offset);
        c.clipRect(0, 0, pinned.getWidth(), pinnedHeight);
        pinned.draw(c);
        c.restore();
    }

    public static class Builder {
        private final int mPinnedViewId;
        private final int mPinnedViewType;

        /**
         * The id of the part to pin, and the view type of the items that hold it.
         */
        public Builder(int pinnedViewId, int pinnedViewType) {
            mPinnedViewId = pinnedViewId;
            mPinnedViewType = pinnedViewType;
        }

        public SmallPinnedHeaderItemDecoration create() {
            return new SmallPinnedHeaderItemDecoration(this);
        }
    }
}
