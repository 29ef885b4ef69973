/*
 * Shows a role, carried as a Contact, as an avatar only. Taps on the whole item go to an
 * OnRoleOnlyAvatarClickListener together with that role and the layout position at tap time. bind
 * subscribes clicks and loads the avatar. The listener is checked for null on each tap, so rows
 * still work when none is set.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnRoleOnlyAvatarClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class RoleOnlyAvatarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;

    private OnRoleOnlyAvatarClickListener mClickListener;
    private Context mContext;


    public RoleOnlyAvatarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void bind(final Contact role) {

        // Unlike the group holder, the whole item view is clickable here, and every bind call adds
        // another subscription capturing that call's role.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mClickListener != null) {
                    mClickListener.onRoleClick(role, getLayoutPosition());
                }
            }
        });
        ImageLoader.displayAvatar(mContext, role.avatar, mRivAvatar);
    }

    public void setClickListener(OnRoleOnlyAvatarClickListener clickListener) {
        mClickListener = clickListener;
    }
}
