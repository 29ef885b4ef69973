/*
 * Shows one company card with the company name and a user name. Taps are reported to an optional
 * callback, along with the tapped company and its current position.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;

/**
 * One company card of the user: company name and the user's name on it; tap to edit.
 */
public class CompanyCardViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTvCompanyName;
    private final TextView mTvUserName;
    private final onCompanyCardItemAction mAction;

    public CompanyCardViewHolder(ViewGroup parent, onCompanyCardItemAction action) {
        // Inflates without attaching, because RecyclerView attaches item views itself; the parent
        // still supplies the layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_card, parent, false));
        mTvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_card_name);
        mTvUserName = (TextView) itemView.findViewById(R.id.tv_company_card_user);
        mAction = action;
    }

    public void bind(final Company company, String userName) {
        mTvCompanyName.setText(company.companyName);
        mTvUserName.setText(userName);
        // A fresh listener is set on every bind, so a click refers to the company bound last and
        // not to one from an earlier position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAction != null) {
                    // The position is read at click time, so it reflects the current layout even
                    // if items moved since bind; with a null callback, taps do nothing.
                    mAction.onEditClick(company, getLayoutPosition());
                }
            }
        });
    }

    /**
     * Taps on a company card.
     */
    public interface onCompanyCardItemAction {
        void onEditClick(Company company, int position);
    }
}
