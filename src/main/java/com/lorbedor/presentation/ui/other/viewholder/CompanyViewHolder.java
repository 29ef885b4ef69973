/*
 * Row that shows one company in a list, with its name, an avatar that sets friend companies apart
 * from others, and a due notice for disabled companies. The constructor inflates item_company and
 * binds its views; bind fills them in and wires taps to the company listener.
 */
package com.lorbedor.presentation.ui.other.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
    TextView mTvCompanyName;

    @BindView(R.id.iv_company_avatar)
    ImageView mIvCompanyAvatar;

    @BindView(R.id.v_divider)
    View mVDivider;

    @BindView(R.id.tv_due_tips)
    TextView mTvDueTips;

    private final OnCompanyItemClickListener mOnCompanyItemClickListener;

    public CompanyViewHolder(ViewGroup parent, OnCompanyItemClickListener onCompanyItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false));
        ButterKnife.bind(this, itemView);
        mOnCompanyItemClickListener = onCompanyItemClickListener;
        // The divider is hidden on every row built by this holder.
        mVDivider.setVisibility(View.GONE);
    }

    public void bind(final Company company) {
        mTvCompanyName.setText(company.companyName);
        // A disabled company shows the due notice, and the row, the name and the notice are all
        // disabled; an enabled company hides the notice.
        mTvDueTips.setVisibility(company.isEnabled() ? View.GONE : View.VISIBLE);
        itemView.setEnabled(company.isEnabled());
        mTvCompanyName.setEnabled(company.isEnabled());
        mTvDueTips.setEnabled(company.isEnabled());
        mTvCompanyName.requestLayout();
        mIvCompanyAvatar.setImageResource(company.isMyFriendCompany() ? R.drawable.ic_knowledge_personal : R.drawable.ic_internet_blue);
        // Each tap reports the layout position at tap time together with the company captured by
        // this bind call; taps do nothing when no listener is set.
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnCompanyItemClickListener != null) {
                    mOnCompanyItemClickListener.onCompanyClick(getLayoutPosition(), company);
                }
            }
        });
    }
}
