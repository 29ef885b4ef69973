/*
 * Draws a section header in the search results with a type name, a result count and a top divider.
 * The header is inflated from item_search_label, and it has no click handling.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class SearchLabelViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.v_top_divider)
    View mVTopDivider;

    public SearchLabelViewHolder(ViewGroup viewGroupParent) {
        super(LayoutInflater.from(viewGroupParent.getContext()).inflate(R.layout.item_search_label, viewGroupParent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * The lint suppression covers the switch on a plain int type.
     */
    @SuppressLint(value = "SwitchIntDef")
    public void bind(int type, int count, int position) {
        // The type number picks the title: 1 contact, 2 group, 3 trend, 4 task, 5 knowledge.
        switch (type) {
            case 3:
                mTvType.setText(R.string.trend);
                break;
            case 5:
                mTvType.setText(R.string.knowledge);
                break;
            case 2:
                mTvType.setText(R.string.group);
                break;
            case 4:
                mTvType.setText(R.string.task);
                break;
            case 1:
                mTvType.setText(R.string.contact);
                break;
                // Any other value blanks the title, but the count and divider are still set.
                default:
                    mTvType.setText("");
                    break;
        }
        mTvCount.setText(String.valueOf(count));
        // The divider is hidden only for the header at adapter position 0, so the first section
        // has no line above it; for example, position 7 shows it.
        mVTopDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

}
