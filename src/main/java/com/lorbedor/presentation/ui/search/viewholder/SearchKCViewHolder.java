/*
 * Result row for a knowledge-centre node that shows its name, its company and a file-type icon
 * chosen from the name, with an optional bottom divider. Taps report the row's layout position to
 * the ActionListener. bind(node) is the form that shows the divider; bind(node, false) hides it.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalteza.utils.FileUtil;
import com.lorbedor.R;
import com.lorbedor.data.model.net.search.GlobalSearch;

/**
 * Row for one knowledge-centre file or folder result.
 */
public class SearchKCViewHolder extends RecyclerView.ViewHolder {
    private final ImageView mIvIcon;
    private final TextView mTvName;
    private final TextView mTvCompany;
    private final View mVDivider;

    public SearchKCViewHolder(ViewGroup parent, final ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_kc, parent, false));
        mIvIcon = (ImageView) itemView.findViewById(R.id.iv_search_kc_icon);
        mTvName = (TextView) itemView.findViewById(R.id.tv_search_kc_name);
        mTvCompany = (TextView) itemView.findViewById(R.id.tv_search_kc_company);
        mVDivider = itemView.findViewById(R.id.v_search_kc_divider);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the row can still be tapped, but the tap has no effect.
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity node) {
        bind(node, true);
    }

    public void bind(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity node, boolean showDivider) {
        // A null node leaves the row as it was, so a recycled row keeps the previous result's text
        // and icon.
        if (node != null) {
            mTvName.setText(node.name);
            mTvCompany.setText(node.companyName);
            // The icon depends only on the name string passed to FileUtil.getFileTypeImgRes.
            mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(node.name));
            // The divider is set to GONE rather than INVISIBLE, so a hidden divider takes up no
            // space.
            mVDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }
    }
}
