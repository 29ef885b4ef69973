/*
 * Shows one contact as an avatar only and reports clicks with the contact and its row position.
 * bind loads the image from contact.avatar when it is set, and otherwise picks a fixed drawable by
 * contactId. The click listener is set separately and is read at click time.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactOnlyAvatarClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ContactOnlyAvatarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;

    private Context mContext;

    private OnContactOnlyAvatarClickListener mClickListener;

    public ContactOnlyAvatarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void bind(final Contact contact) {
        // The contact is captured at bind time, but the position is read when the click happens.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mClickListener != null) {
                    mClickListener.onContactClick(contact, getLayoutPosition());
                }
            }
        });
        // ImageLoader is used only when the avatar text is non-null and non-empty.
        if (!TextUtils.isEmpty(contact.avatar)) {
            ImageLoader.displayAvatar(mContext, contact.avatar, mRivAvatar);
        } else {
            // Placeholder contacts without avatar get a fixed icon by id
            switch (contact.contactId) {
                // Only ids "2", "4" and "5" set a drawable. Any other id leaves the image view
                // showing whatever it held before.
                case "2":
                    mRivAvatar.setImageResource(R.drawable.ic_contact_invite_superior);
                    break;
                case "4":
                    mRivAvatar.setImageResource(R.drawable.ic_contact_invite_last_superior);
                    break;
                case "5":
                    mRivAvatar.setImageResource(R.drawable.ic_apply_create_user);
                    break;
            }
        }
    }

    public void setClickListener(OnContactOnlyAvatarClickListener clickListener) {
        mClickListener = clickListener;
    }
}
