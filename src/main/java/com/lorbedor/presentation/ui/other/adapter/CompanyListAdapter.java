/*
 * Shows Company items in a RecyclerView, giving each created CompanyViewHolder the same click
 * listener. Each row is bound to the company at its position. setData replaces the whole list and
 * redraws every row.
 */
package com.lorbedor.presentation.ui.other.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.other.viewholder.CompanyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompanyListAdapter extends RecyclerView.Adapter<CompanyViewHolder> {
    private final List<Company> mCompanies = new ArrayList<>();
    private final OnCompanyItemClickListener mListener;

    public CompanyListAdapter(OnCompanyItemClickListener listener) {
        mListener = listener;
    }

    /**
     * A null list simply empties the adapter. The items are copied into mCompanies, so later
     * changes to the caller's list do not appear until setData runs again.
     */
    public void setData(List<Company> companies) {
        mCompanies.clear();
        if (companies != null) {
            mCompanies.addAll(companies);
        }
        notifyDataSetChanged();
    }

    @Override
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyViewHolder(parent, mListener);
    }

    @Override
    public void onBindViewHolder(CompanyViewHolder holder, int position) {
        holder.bind(mCompanies.get(position));
    }

    @Override
    public int getItemCount() {
        return mCompanies.size();
    }
}
