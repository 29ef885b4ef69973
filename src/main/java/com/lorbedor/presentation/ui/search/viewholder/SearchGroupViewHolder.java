/*
 * Shows one group row in search results. The constructor inflates item_search_group, binds its
 * views and reports taps by layout position to an optional ActionListener. bind copies the group's
 * avatar, groupName and companyName into the row and shows or hides its divider.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SearchGroupViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.v_divider)
    View mVDivider;

    private final Context mContext;

    public SearchGroupViewHolder(ViewGroup viewGroupParent, final ActionListener actionListener) {
        super(LayoutInflater.from(viewGroupParent.getContext()).inflate(R.layout.item_search_group, viewGroupParent, false));
        mContext = viewGroupParent.getContext();
        ButterKnife.bind(this, itemView);
        // The listener may be null, in which case taps are ignored; otherwise the position read at
        // tap time identifies the group in the adapter's data.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null)
                    actionListener.onItemClick(getLayoutPosition());
            }
        });
    }

    public void bind(GlobalSearch.GroupsWrapperEntity.GroupsEntity group) {
        bind(group, true);
    }

    public void bind(GlobalSearch.GroupsWrapperEntity.GroupsEntity group, boolean showDivider) {
        // A null group leaves the previous row's content in place.
        if (group != null) {
            ImageLoader.displayAvatar(mContext, group.avatar, mIvAvatar);
            mTvName.setText(group.groupName);
            mTvCompany.setText(group.companyName);
            // The one-argument bind passes true; GONE removes the divider's space entirely.
            mVDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }
    }


}
