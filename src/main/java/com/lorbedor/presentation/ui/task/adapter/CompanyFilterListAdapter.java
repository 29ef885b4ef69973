/*
 * Shows one CompanyFilterViewHolder per CompanyVM. setData replaces the list and redraws it. The
 * checked listener is passed into each holder's constructor, so it must be set before holders are
 * created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.ui.task.viewholder.CompanyFilterViewHolder;
import java.util.List;

/**
 * The companies to filter search results by; at most one is selected.
 */
public class CompanyFilterListAdapter extends RecyclerView.Adapter<CompanyFilterViewHolder> {

    private List<CompanyVM> mData;
    private CompanyFilterViewHolder.OnCheckedListener mOnCheckedListener;

    public void setData(List<CompanyVM> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnCheckedListener(CompanyFilterViewHolder.OnCheckedListener listener) {
        mOnCheckedListener = listener;
    }

    public CompanyVM getItem(int position) {
        // This needs data to have been set and the position to be in range.
        return mData.get(position);
    }

    @Override
    public CompanyFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyFilterViewHolder(parent, mOnCheckedListener);
    }

    @Override
    public void onBindViewHolder(CompanyFilterViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view stays blank until setData is called.
        return mData == null ? 0 : mData.size();
    }
}
