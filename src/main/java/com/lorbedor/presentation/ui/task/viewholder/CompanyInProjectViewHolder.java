/*
 * Shows a company row that toggles between expanded and collapsed, with a spinner in place of the
 * arrow while loading. A click flips the flags on the bound CompanyProjectData, rebinds the row,
 * then tells the optional listener which way it moved. The row shows the spinner and ignores
 * clicks until isLoading is cleared elsewhere and bind runs again.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.interfaces.CompanyInProjectClickListener;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

import rx.functions.Action1;

public class CompanyInProjectViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.iv_expand_flag)
    ImageView mIvExpandFlag;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;

    /**
     * Set by bind, which must run before the row can be clicked, since the click handler reads it
     * without a null check.
     */
    private CompanyProjectData mCompanyProjectData;
    private CompanyInProjectClickListener mCompanyInProjectListener;

    public CompanyInProjectViewHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_company_in_project, viewGroup, false));
        ButterKnife.bind(this, itemView);

        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clicks are ignored while loading. Example: collapsed and idle becomes isLoading
                // true and isExpanded true, so the spinner shows and onExpanded fires. Expanded
                // and idle becomes isLoading false and isExpanded false, so the arrow shows and
                // onCollapsed fires.
                if (!mCompanyProjectData.isLoading) {
                    mCompanyProjectData.isLoading = !mCompanyProjectData.isExpanded;
                    mCompanyProjectData.isExpanded = !mCompanyProjectData.isExpanded;
                    // Rebinding before notifying the listener makes the spinner or arrow change
                    // show at once.
                    bind(mCompanyProjectData);
                    if (mCompanyInProjectListener != null) {
                        if (mCompanyProjectData.isExpanded) {
                            mCompanyInProjectListener.onExpanded(mCompanyProjectData);
                        } else {
                            mCompanyInProjectListener.onCollapsed(mCompanyProjectData);
                        }
                    }
                }
            }
        });
    }

    public void bind(CompanyProjectData companyProjectData) {
        mCompanyProjectData = companyProjectData;
        mTvCompanyName.setText(companyProjectData.mCompany.companyName);

        if (companyProjectData.isLoading) {
            mIvExpandFlag.setVisibility(View.GONE);
            mPbLoading.setVisibility(View.VISIBLE);
        } else {
            mPbLoading.setVisibility(View.GONE);
            mIvExpandFlag.setVisibility(View.VISIBLE);
            // drop_down marks an expanded row and drop_down2 a collapsed one.
            mIvExpandFlag.setImageResource(companyProjectData.isExpanded ? R.drawable.btn_task_detail_drop_down : R.drawable.btn_task_detail_drop_down2);
        }
    }

    /**
     * Optional; without it clicks still toggle the flags and redraw the row.
     */
    public void setCompanyInProjectListener(CompanyInProjectClickListener companyInProjectListener) {
        mCompanyInProjectListener = companyInProjectListener;
    }
}
