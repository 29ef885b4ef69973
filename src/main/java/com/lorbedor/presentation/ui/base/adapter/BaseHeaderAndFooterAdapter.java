/*
 * Extends BaseAdapter with at most one header before the list and one footer after it, each kept
 * at key 0 of its own SparseArray. Adapter positions run header (if any), then list elements, then
 * footer. getItemViewType maps these to two reserved types or the element's own type, and
 * onBindViewHolder shifts back to a list index before the base bind. Adding or removing a header
 * also updates the base header count, so clicks resolve to the right element. The notifyHF methods
 * take list indices and add one when a header exists.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.domain.viewdata.base.IListItem;

import java.util.List;

/**
 * 添加头尾
 */
public abstract class BaseHeaderAndFooterAdapter<T extends IListItem> extends BaseAdapter<T> {

    /**
     * List element types must avoid these two values or their rows are treated as header or
     * footer.
     */
    private final static int HEADER_VIEW_TYPE = 4353;
    private final static int FOOTER_VIEW_TYPE = 4354;

    private SparseArray<View> mHeaderViews = null;
    private SparseArray<View> mFooterViews = null;

    public BaseHeaderAndFooterAdapter(Context context, List<T> mList) {
        super(context, mList);
        mFooterViews = new SparseArray<>();
        mHeaderViews = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BaseHeaderAndFooterAdapter.HEADER_VIEW_TYPE) {
            // Header and footer holders wrap the stored view itself; nothing is inflated.
            return new BaseHeaderAndFooterViewHolder(mHeaderViews.get(0));
        } else if (viewType == BaseHeaderAndFooterAdapter.FOOTER_VIEW_TYPE) {
            return new BaseHeaderAndFooterViewHolder(mFooterViews.get(0));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int contentIndex = position;
        // For example, with a header and 3 elements, positions 1 to 3 bind list indices 0 to 2.
        // Position 0 (header) and position 4 (footer) are not bound, because their views are
        // fixed.
        if (contentIndex >= mHeaderViews.size() && contentIndex < mList.size() + mHeaderViews.size()) {
            super.onBindViewHolder(holder, contentIndex - mHeaderViews.size());
        }
    }

    public void addHeaderView(View view) {
        // Only one header is allowed; a second add throws until the first is removed.
        if (mHeaderViews.size() != 0) {
            throw new RuntimeException("The header view is added, must remove it.");
        }
        addHeaderViewSize();
        mHeaderViews.put(0, view);
        // A count of 1 after adding means the header is the only row (empty list, no footer), so
        // the whole set is refreshed instead of reporting an insert.
        if (getItemCount() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(0);
        }
    }

    public void removeHeaderView(View view) {
        // The view argument is ignored. Whatever header sits at key 0 is removed and reported as a
        // removal at position 0; the no-argument variant refreshes everything instead.
        if (mHeaderViews.size() > 0) {
            removeHeaderViewSize();
            mHeaderViews.remove(0);
            notifyItemRemoved(0);
        }
    }

    public void removeHeaderView() {
        if (mHeaderViews.size() > 0) {
            removeHeaderViewSize();
            mHeaderViews.remove(0);
            notifyDataSetChanged();
        }
    }

    public View getHeaderView() {
        return mHeaderViews.size() > 0 ? mHeaderViews.get(0) : null;
    }

    public void addFooterView(View view) {
        if (mFooterViews.size() != 0) {
            throw new RuntimeException("The footer view is added, must remove it.");
        }
        addFooterViewSize();
        // Read after the footer count rises but before the view is stored, so it equals header
        // plus list size, which is the footer's new position. For example, one header and 5
        // elements give 6.
        int lastIndex = getItemCount();
        mFooterViews.put(0, view);
        notifyItemInserted(lastIndex);
    }

    public void removeFooterView(View view) {
        if (mFooterViews.size() > 0) {
            removeFooterViewSize();
            // Read while the footer is still stored, so lastIndex - 1 is the footer's position.
            // The removal is notified before the array entry goes.
            int lastIndex = getItemCount();
            notifyItemRemoved(lastIndex - 1);
            mFooterViews.remove(0);
        }
    }

    public View getFooterView() {
        return mFooterViews.size() > 0 ? mFooterViews.get(0) : null;
    }

    @Override
    public int getItemCount() {
        // With an empty list, no header and no footer, this is 0.
        return mList.size() + mHeaderViews.size() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            return BaseHeaderAndFooterAdapter.HEADER_VIEW_TYPE;
        } else if (position < mHeaderViews.size() + mList.size()) {
            return mList.get(position - mHeaderViews.size()).getType();
        } else {
            return BaseHeaderAndFooterAdapter.FOOTER_VIEW_TYPE;
        }
    }

    public void notifyHFItemChanged(int position) {
        // Position is a list index. With a header, list element 2 maps to adapter position 3.
        if (mHeaderViews.size() > 0) {
            notifyItemChanged(position + 1);
        } else {
            notifyItemChanged(position);
        }
    }

    public void notifyHFItemChanged(int position, Object payload) {
        if (mHeaderViews.size() > 0) {
            notifyItemChanged(position + 1, payload);
        } else {
            notifyItemChanged(position, payload);
        }
    }

    public void notifyHFItemRangeChanged(int positionStart, int itemCount) {
        if (mHeaderViews.size() > 0) {
            notifyItemRangeChanged(positionStart + 1, itemCount);
        } else {
            notifyItemRangeChanged(positionStart, itemCount);
        }
    }

    public void notifyHFItemRangeChanged(int positionStart, int itemCount, Object payload) {
        if (mHeaderViews.size() > 0) {
            notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        } else {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    public void notifyHFItemInserted(int position) {
        if (mHeaderViews.size() > 0) {
            notifyItemInserted(position + 1);
        } else {
            notifyItemInserted(position);
        }
    }

    public void notifyHFItemMoved(int fromPosition, int toPosition) {
        if (mHeaderViews.size() > 0) {
            notifyItemMoved(fromPosition + 1, toPosition + 1);
        } else {
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    public void notifyHFItemRangeInserted(int positionStart, int itemCount) {
        if (mHeaderViews.size() > 0) {
            notifyItemRangeInserted(positionStart + 1, itemCount);
        } else {
            notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    public void notifyHFItemRemoved(int position) {
        if (mHeaderViews.size() > 0) {
            notifyItemRemoved(position + 1);
        } else {
            notifyItemRemoved(position);
        }
    }

    public void notifyHFItemRangeRemoved(int positionStart, int itemCount) {
        if (mHeaderViews.size() > 0) {
            notifyItemRangeRemoved(positionStart + 1, itemCount);
        } else {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    private static final class BaseHeaderAndFooterViewHolder extends RecyclerView.ViewHolder {

        public BaseHeaderAndFooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
