/*
 * Supplies a RecyclerView with Department rows and groups them by their upper-case initial.
 * getItemViewType compares each item with the one before it, so the first item of each run of
 * equal initials counts as a header. onBindViewHolder then writes that initial into the header
 * rows and an empty string into every other row. The same initials feed the fast-scroll bubble
 * through getTextToShowInBubble.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.addressbook.model.Department;
import com.lorbedor.presentation.ui.addressbook.viewholder.DepartmentListViewHolder;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.ArrayList;

public class DepartmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    public static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    /**
     * The constructor replaces this empty list with the caller's list reference, so later changes
     * the caller makes to that list appear in the next bind or count.
     */
    private ArrayList<Department> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * Final and passed unchanged to every view holder the adapter creates.
     */
    private final boolean mIsShowInitial;

    public DepartmentListAdapter(ArrayList<Department> datalist, boolean isShowInitial) {
        mDataList = datalist;
        mIsShowInitial = isShowInitial;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerItemClickListener onRecyclerViewItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so header and normal rows share one holder class and differ only in
        // the initial text set during bind. Each holder receives whatever listener was set when it
        // was created.
        return new DepartmentListViewHolder(parent, mIsShowInitial, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DepartmentListViewHolder) {
            // Non-header rows get an empty string so that a recycled holder does not keep an old
            // initial. With initials A, A, B, positions 0 and 2 show "A" and "B", and position 1
            // shows "".
            if (getItemViewType(position) == ITEM_TYPE_HEADER) {
                ((DepartmentListViewHolder) holder).setInitialChar(mDataList.get(position).getInitialUpperCase());
            } else {
                ((DepartmentListViewHolder) holder).setInitialChar("");
            }
            ((DepartmentListViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a header, and the short-circuit means index position - 1 is read
        // only when it is at least 0. The comparison uses equals on the already upper-cased
        // initials.
        if (position == 0 || !mDataList.get(position).getInitialUpperCase().equals(mDataList.get(position - 1).getInitialUpperCase())) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // A position outside the list yields an empty bubble instead of an index exception.
        if (pos < 0 || pos >= mDataList.size())
            return "";

        final String name = mDataList.get(pos).getInitialUpperCase();
        return name;
    }

}
