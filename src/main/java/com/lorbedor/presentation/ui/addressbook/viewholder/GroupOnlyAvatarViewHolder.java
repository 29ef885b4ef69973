/*
 * Shows a group as a bare avatar that reports clicks on the image to an
 * OnGroupOnlyAvatarClickListener, passing the group and its current layout position. The
 * constructor binds the view, and bind loads the avatar and subscribes clicks. The listener may be
 * set at any time, since it is read on each click.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupOnlyAvatarClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class GroupOnlyAvatarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;

    private OnGroupOnlyAvatarClickListener mGroupOnlyAvatarClickListener;
    private Context mContext;

    public GroupOnlyAvatarViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Group group) {

        ImageLoader.displayAvatar(mContext, group.avatar, mRivAvatar);

        // Only taps on the avatar image count, not the rest of the item view. A new subscription
        // is made each time bind runs, capturing that call's group.
        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mGroupOnlyAvatarClickListener != null) {
                    mGroupOnlyAvatarClickListener.onGroupClick(group, getLayoutPosition());
                }
            }
        });
    }

    public void setGroupOnlyAvatarClickListener(OnGroupOnlyAvatarClickListener groupOnlyAvatarClickListener) {
        mGroupOnlyAvatarClickListener = groupOnlyAvatarClickListener;
    }
}
