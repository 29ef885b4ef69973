/*
 * Shows RelevanceControl entries in a RecyclerView, one RelevanceListViewHolder per row, and hands
 * each holder both the click and the long-click listener when it is created. setDataList replaces
 * the list and redraws the whole set, and getItemCount reports zero while the list is null. Both
 * listener setters must run before the first rows are created, because a holder only sees the
 * listeners passed to its constructor.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.presentation.ui.task.viewholder.RelevanceListViewHolder;
import java.util.List;

/**
 * The links of a relevance custom field.
 */
public class RelevanceListAdapter extends RecyclerView.Adapter<RelevanceListViewHolder> {

    private List<RelevanceControl> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;

    public void setDataList(List<RelevanceControl> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener listener) {
        mOnRecyclerItemLongClickListener = listener;
    }

    @Override
    public RelevanceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Null listeners are passed on as they are; how the holder treats them is decided in
        // RelevanceListViewHolder.
        return new RelevanceListViewHolder(parent, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(RelevanceListViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
