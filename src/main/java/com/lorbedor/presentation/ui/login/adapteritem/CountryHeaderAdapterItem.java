/*
 * Adapter item for the section headers of the country list: it uses item_country_header and shows
 * a header item's title in its single text view.
 */
package com.lorbedor.presentation.ui.login.adapteritem;

import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.base.HeaderListItem;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

/**
 * Section header (initial letter) of the country list.
 */
public class CountryHeaderAdapterItem extends BaseAdapterItem<IListItem> {

    @BindView(R.id.tv_country_header)
    TextView mTvHeader;

    @Override
    public int getLayoutResId() {
        return R.layout.item_country_header;
    }

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<IListItem> list, IListItem item, int position) {
        // Only HeaderListItem carries a title. Any other item type leaves the text unchanged.
        if (item instanceof HeaderListItem) {
            mTvHeader.setText(((HeaderListItem) item).getTitle());
        }
    }
}
