/*
 * Shows one company row with its name, an optional due tip and a divider, and reports clicks with
 * the row position. The due tip flag is fixed at construction. bind sets the per-company content,
 * and showDivider is called separately.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;

import rx.functions.Action1;

public class CompanyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_company_name)
    TextView    mTvCompanyName;
    @BindView(R.id.v_divider)
    View        mDivider;
    @BindView(R.id.tv_due_tips)
    TextView    mTvDueTips;

    private Context mContext;

    private OnCompanyItemClickListener mOnCompanyItemClickListener;

    private boolean isShowDueTip;

    public CompanyViewHolder(View itemView, boolean isShowDueTip) {
        super(itemView);
        mContext =itemView.getContext();
        ButterKnife.bind(this, itemView);
        this.isShowDueTip = isShowDueTip;
    }

    public void bind(final Company company) {
        // Both branches set visibility, so a reused holder never keeps the previous company's tip.
        // The tip shows only when the flag is set and the company is not enabled.
        if (isShowDueTip && !company.isEnabled()) {
            mTvDueTips.setVisibility(View.VISIBLE);
        } else {
            mTvDueTips.setVisibility(View.GONE);
        }
        mTvCompanyName.setText(company.companyName);
        mTvCompanyName.requestLayout();
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnCompanyItemClickListener != null) {
                    // Position is read when the click happens, not when bind runs, so it follows
                    // later moves of the row.
                    mOnCompanyItemClickListener.onCompanyClick(CompanyViewHolder.this.getLayoutPosition(),
                                                               company);
                }
            }
        });
    }

    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    public void showDivider(boolean isShow) {
        mDivider.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
