/*
 * RecyclerView adapter that shows one card per Company, every card carrying the same user name. It
 * keeps its own copy of the list, which setCompanyList replaces as a whole, and passes the tap
 * callback to each view holder it creates.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Company;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's company cards.
 */
public class CompanyCardAdapter extends RecyclerView.Adapter<CompanyCardViewHolder> {
    private final Context mContext;
    /**
     * Private copy, so changes to the caller's list are not seen until setCompanyList is called
     * again.
     */
    private final List<Company> mCompanyList = new ArrayList<>();
    private final String mUserName;
    private CompanyCardViewHolder.onCompanyCardItemAction mCompanyCardItemAction;

    public CompanyCardAdapter(Context context, List<Company> companyList, String userName) {
        mContext = context;
        mUserName = userName;
        // A null list counts as empty rather than failing.
        if (companyList != null) {
            mCompanyList.addAll(companyList);
        }
    }

    /**
     * Holders keep the callback they were created with. If this is set after cards are laid out,
     * those existing holders keep the earlier value.
     */
    public void setCompanyCardItemAction(CompanyCardViewHolder.onCompanyCardItemAction companyCardItemAction) {
        mCompanyCardItemAction = companyCardItemAction;
    }

    public void setCompanyList(List<Company> companyList) {
        mCompanyList.clear();
        if (companyList != null) {
            mCompanyList.addAll(companyList);
        }
        // A full refresh after the swap; no per-item change notices are sent.
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return mCompanyList.isEmpty();
    }

    @Override
    public CompanyCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyCardViewHolder(parent, mCompanyCardItemAction);
    }

    @Override
    public void onBindViewHolder(CompanyCardViewHolder holder, int position) {
        holder.bind(mCompanyList.get(position), mUserName);
    }

    @Override
    public int getItemCount() {
        return mCompanyList.size();
    }
}
