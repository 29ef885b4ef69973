/*
 * Renders one country row from a list of IListItem values. It shows the country name in English or
 * Chinese, chosen once by the constructor flag, and the calling code with a leading '+'. The
 * divider below the row is shown or hidden according to the type of the following item.
 */
package com.lorbedor.presentation.ui.login.adapteritem;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class CountryItemAdapterItem extends BaseAdapterItem<IListItem> {

    @BindView(R.id.tv_country_district_number)
    TextView mTvCountryDistrictNumber;
    @BindView(R.id.tv_country_name)
    TextView mTvCountryName;
    @BindView(R.id.divider)
    View mDivider;

    /**
     * Fixed for the item's lifetime: true picks the en field, false the zh field.
     */
    private boolean mIsShowEnglish;

    public CountryItemAdapterItem(boolean isShowEnglish) {
        super();
        mIsShowEnglish = isShowEnglish;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_country_content;
    }

    @Override
    public void setViews() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(List<IListItem> mDataList, IListItem model, int position) {
        if (model != null) {
            // Items that are not CountryCodeVM, or that carry no data, leave both text views
            // untouched, so they keep whatever text they showed before.
            if (model instanceof CountryCodeVM && ((CountryCodeVM) model).getData() != null) {
                if (mIsShowEnglish) {
                    mTvCountryName.setText(((CountryCode) ((CountryCodeVM) model).getData()).en);
                } else {
                    mTvCountryName.setText(((CountryCode) ((CountryCodeVM) model).getData()).zh);
                }
                // Example: a code of 44 is shown as "+44".
                mTvCountryDistrictNumber.setText("+" + ((CountryCode) ((CountryCodeVM) model).getData()).code);
            }
        }

        // Hide the divider when the next item is of type 1
        if ((mDataList != null && ((position + 1 < mDataList.size()) && (mDataList.get(position + 1).getType() == 1)))) {
            // Example: at position 2 in a list of 4, a type-1 item at position 3 takes this
            // branch.
            mDivider.setVisibility(View.GONE);
        } else {
            // The last row has no following item, so its divider always shows; the same holds for
            // a row followed by any type other than 1.
            mDivider.setVisibility(View.VISIBLE);
        }
    }
}
