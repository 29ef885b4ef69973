// Stand-in for lighters ExpandDrag (not served here): an expandable RecyclerView adapter with load-more rows, only the members lorbedor calls.
package com.lighters.library.expanddrag.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lighters.library.expanddrag.Model.LoadMoreStatus;
import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lighters.library.expanddrag.ViewHolder.LoadMoreViewHolder;
import com.lighters.library.expanddrag.ViewHolder.ParentViewHolder;
import com.lighters.library.expanddrag.callback.ExpandCollapseListener;
import com.lighters.library.expanddrag.callback.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A flat list of groups: each group's row, then, while the group is open, its children and a
 * load-more row (unless its load-more state is FINISH). Tapping a group's row opens or closes
 * it; tapping a load-more row sets it LOADING and asks the listener for more.
 */
public abstract class ExpandDragRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder, LVH extends LoadMoreViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;
    private static final int TYPE_LOAD_MORE = 2;

    private final List<? extends ParentListItem> mParentItemList;
    private final List<Boolean> mExpanded = new ArrayList<>();
    private final List<LoadMoreStatus> mLoading = new ArrayList<>();
    private LoadMoreListener mLoadMoreListener;
    private ExpandCollapseListener mExpandCollapseListener;

    public ExpandDragRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        mParentItemList = parentItemList;
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childObject);

    public abstract LVH onCreateLoadMoreViewHolder(ViewGroup loadMoreViewGroup);

    public abstract void onBindLoadMoreViewHolder(LVH loadMoreViewHolder, int listPos, int viewType, Object data);

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    public void setExpandCollapseListener(ExpandCollapseListener expandCollapseListener) {
        mExpandCollapseListener = expandCollapseListener;
    }

    private boolean isExpanded(int parentIndex) {
        while (mExpanded.size() <= parentIndex) {
            mExpanded.add(mParentItemList.get(mExpanded.size()).isInitiallyExpanded());
        }
        return mExpanded.get(parentIndex);
    }

    /**
     * The state of a group's load-more row: LOADING from a tap until the group's data next
     * changes, else the group's own.
     */
    private LoadMoreStatus loadMoreStatus(int parentIndex) {
        while (mLoading.size() <= parentIndex) {
            mLoading.add(null);
        }
        LoadMoreStatus loading = mLoading.get(parentIndex);
        LoadMoreStatus own = mParentItemList.get(parentIndex).getLoadMoreStatus();
        return loading != null ? loading : (own == null ? LoadMoreStatus.FINISH : own);
    }

    private int childCount(int parentIndex) {
        List<?> children = mParentItemList.get(parentIndex).getChildItemList();
        return children == null ? 0 : children.size();
    }

    /**
     * The number of rows a group takes: its own, and while open its children and load-more row.
     */
    private int rowCount(int parentIndex) {
        if (!isExpanded(parentIndex)) {
            return 1;
        }
        return 1 + childCount(parentIndex) + (loadMoreStatus(parentIndex) == LoadMoreStatus.FINISH ? 0 : 1);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < mParentItemList.size(); i++) {
            count += rowCount(i);
        }
        return count;
    }

    /**
     * The index of the group a flat position belongs to, -1 when out of range.
     */
    public int getParentIndex(int position) {
        if (position < 0) {
            return -1;
        }
        int start = 0;
        for (int i = 0; i < mParentItemList.size(); i++) {
            int rows = rowCount(i);
            if (position < start + rows) {
                return i;
            }
            start += rows;
        }
        return -1;
    }

    /**
     * The flat position of a group's own row, -1 when out of range.
     */
    public int getParentPositionByIndex(int parentIndex) {
        if (parentIndex < 0 || parentIndex >= mParentItemList.size()) {
            return -1;
        }
        int start = 0;
        for (int i = 0; i < parentIndex; i++) {
            start += rowCount(i);
        }
        return start;
    }

    @Override
    public int getItemViewType(int position) {
        int parentIndex = getParentIndex(position);
        int offset = position - getParentPositionByIndex(parentIndex);
        if (offset == 0) {
            return TYPE_PARENT;
        }
        return offset <= childCount(parentIndex) ? TYPE_CHILD : TYPE_LOAD_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_PARENT:
                final PVH parentHolder = onCreateParentViewHolder(parent);
                parentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle(getParentIndex(parentHolder.getAdapterPosition()));
                    }
                });
                return parentHolder;
            case TYPE_CHILD:
                return onCreateChildViewHolder(parent);
            default:
                final LVH loadMoreHolder = onCreateLoadMoreViewHolder(parent);
                loadMoreHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int parentIndex = getParentIndex(loadMoreHolder.getAdapterPosition());
                        if (parentIndex == -1 || loadMoreStatus(parentIndex) != LoadMoreStatus.INIT) {
                            return;
                        }
                        mLoading.set(parentIndex, LoadMoreStatus.LOADING);
                        notifyItemChanged(loadMoreHolder.getAdapterPosition());
                        if (mLoadMoreListener != null) {
                            mLoadMoreListener.loadMore(parentIndex);
                        }
                    }
                });
                return loadMoreHolder;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int parentIndex = getParentIndex(position);
        int offset = position - getParentPositionByIndex(parentIndex);
        ParentListItem parent = mParentItemList.get(parentIndex);
        switch (getItemViewType(position)) {
            case TYPE_PARENT:
                onBindParentViewHolder((PVH) holder, parentIndex, parent);
                break;
            case TYPE_CHILD:
                onBindChildViewHolder((CVH) holder, position, parent.getChildItemList().get(offset - 1));
                break;
            default:
                onBindLoadMoreViewHolder((LVH) holder, position, TYPE_LOAD_MORE, parent);
                break;
        }
    }

    private void toggle(int parentIndex) {
        if (parentIndex == -1) {
            return;
        }
        boolean expand = !isExpanded(parentIndex);
        mExpanded.set(parentIndex, expand);
        notifyDataSetChanged();
        if (mExpandCollapseListener != null) {
            if (expand) {
                mExpandCollapseListener.onListItemExpanded(parentIndex);
            } else {
                mExpandCollapseListener.onListItemCollapsed(parentIndex);
            }
        }
    }

    /**
     * Every notify method below ends here: the child indices and counts are ignored and the whole
     * list is rebound, while the library's adapter notifies only the rows those arguments name. It
     * also clears any LOADING state that a tap on the group's load-more row set.
     */
    private void groupChanged(int parentIndex) {
        if (parentIndex >= 0 && parentIndex < mLoading.size()) {
            mLoading.set(parentIndex, null);
        }
        notifyDataSetChanged();
    }

    public void notifyParentItemChanged(int parentIndex) {
        groupChanged(parentIndex);
    }

    public void notifyChildItemChanged(int parentIndex, int childIndex) {
        groupChanged(parentIndex);
    }

    public void notifyChildItemInserted(int parentIndex, int childIndex) {
        groupChanged(parentIndex);
    }

    public void notifyChildItemRemoved(int parentIndex, int childIndex) {
        groupChanged(parentIndex);
    }

    public void notifyChildItemRangeInserted(int parentIndex, int childIndexStart, int itemCount) {
        groupChanged(parentIndex);
    }

    public void notifyChildItemRangeRemoved(int parentIndex, int childIndexStart, int itemCount) {
        groupChanged(parentIndex);
    }
}
