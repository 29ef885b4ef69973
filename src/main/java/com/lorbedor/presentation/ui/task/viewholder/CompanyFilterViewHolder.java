/*
 * Shows one company in a filter list with a check box and reports user changes of that box, with
 * the row's position, to the listener. A tap anywhere on the row toggles the box and goes through
 * the same change listener. bind sets the box from the view model while mBinding is raised, so
 * that programmatic set is not reported as a user change.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;

public class CompanyFilterViewHolder extends RecyclerView.ViewHolder {

    /**
     * Told when a company is checked or unchecked.
     */
    public interface OnCheckedListener {
        void onChecked(int position, boolean checked);
    }

    private final TextView mTvName;
    private final CheckBox mCbSelected;
    /**
     * True only while bind runs; the change listener drops events while it is set.
     */
    private boolean mBinding;

    public CompanyFilterViewHolder(ViewGroup parent, final OnCheckedListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_filter, parent, false));
        mTvName = (TextView) itemView.findViewById(R.id.tv_company_name);
        mCbSelected = (CheckBox) itemView.findViewById(R.id.cb_selected);
        mCbSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!mBinding && listener != null) {
                    listener.onChecked(getLayoutPosition(), isChecked);
                }
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling fires the check box listener, so a row tap is reported the same way as
                // a tap on the box.
                mCbSelected.toggle();
            }
        });
    }

    public void bind(CompanyVM companyVM) {
        mBinding = true;
        // getData is cast to Company, so bind needs a view model whose data is a Company.
        mTvName.setText(((Company) companyVM.getData()).companyName);
        mCbSelected.setChecked(companyVM.isSelected());
        mBinding = false;
    }
}
