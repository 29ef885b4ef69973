/*
 * Shows one post row in search results. The constructor inflates item_search_post, binds its views
 * and reports taps by layout position to an optional ActionListener. bind fills in the author's
 * avatar and name from post.account, a formatted creation time, the message text, and the
 * divider's visibility.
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
import com.dalteza.utils.DateUtil;

import rx.functions.Action1;

public class SearchPostViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.v_divider)
    View mVDivider;

    private final Context mContext;

    public SearchPostViewHolder(ViewGroup viewGroupParent, final ActionListener actionListener) {
        super(LayoutInflater.from(viewGroupParent.getContext()).inflate(R.layout.item_search_post, viewGroupParent, false));
        mContext = viewGroupParent.getContext();
        ButterKnife.bind(this, itemView);
        // The tap reports getLayoutPosition at click time, so a recycled holder reports its
        // current row.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null)
                    actionListener.onItemClick(getLayoutPosition());
            }
        });
    }

    public void bind(GlobalSearch.PostsWrapperEntity.PostsEntity post) {
        bind(post, true);
    }

    public void bind(GlobalSearch.PostsWrapperEntity.PostsEntity post, boolean showDivider) {
        if (post != null) {
            // Besides a non-null post, this requires post.account to be non-null, since its fields
            // are read directly.
            ImageLoader.displayAvatar(mContext, post.account.avatar, mIvAvatar);
            mTvName.setText(post.account.fullName);
            // createTime is parsed with the pattern yyyy-MM-dd HH:mm before DateUtil formats it
            // for display using mContext, so the API string must follow that pattern.
            mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(post.createTime, "yyyy-MM-dd HH:mm")));
            mTvContent.setText(post.postMessage);
            // The one-argument bind always shows the divider; GONE removes its space when hidden.
            mVDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }
    }


}
