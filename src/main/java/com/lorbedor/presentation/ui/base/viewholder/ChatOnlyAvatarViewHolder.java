/*
 * Row holder that shows only a session's avatar in a RecyclerView. The constructor inflates
 * item_only_avatar, binds mRivAvatar through ButterKnife and subscribes once to its clicks. bind
 * only swaps the image, so a recycled holder keeps the same click subscription and listener.
 */
package com.lorbedor.presentation.ui.base.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatOnlyAvatarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;

    public ChatOnlyAvatarViewHolder(ViewGroup parent, final OnChatOnlyAvatarClickListener onChatOnlyAvatarClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_only_avatar, parent, false));
        ButterKnife.bind(this, itemView);

        // The subscription is made once per holder, not per bind, so a recycled holder does not
        // collect extra click handlers.
        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onChatOnlyAvatarClickListener != null) {
                    // The position is read at click time, so it follows the row the holder shows
                    // now. With a null listener, taps do nothing.
                    onChatOnlyAvatarClickListener.onSessionClick(getLayoutPosition());
                }
            }
        });

    }

    public void bind(Session session) {
        ImageLoader.displayAvatar(mRivAvatar.getContext(), session.avatar, mRivAvatar);
    }

    public interface OnChatOnlyAvatarClickListener {

        void onSessionClick(int position);
    }

}
