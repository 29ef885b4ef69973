/*
 * Binds one SessionVM to a picker row. bind reads the wrapped Session, fills the name, then either
 * loads the avatar or resets it to a default. It shows the tick from the view model's selected
 * flag.
 */
package com.lorbedor.presentation.ui.chat.adapteritem;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.domain.viewdata.chat.vm.SessionVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

/**
 * A chat session row of the share/forward picker; a tick marks a chosen session.
 */
public class ChatListSelectAdapterItem extends BaseAdapterItem<SessionVM> {

    @BindView(R.id.iv_select_session_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_select_session_name)
    TextView mTvName;
    @BindView(R.id.iv_select_session_tick)
    ImageView mIvTick;

    @Override
    public int getLayoutResId() {
        return R.layout.item_chat_list_select;
    }

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<SessionVM> list, SessionVM item, int position) {
        Session session = item.getData();
        // Without a Session there is nothing to show, so binding stops before touching any view.
        if (session == null) {
            return;
        }
        mTvName.setText(session.name);
        // A null or empty avatar string takes the else branch. There cancelRequest runs before the
        // default drawable is set, so the placeholder is applied after any request tied to this
        // view is cancelled.
        if (!TextUtils.isEmpty(session.avatar)) {
            ImageLoader.displayImage(mIvAvatar.getContext(), session.avatar, mIvAvatar);
        } else {
            ImageLoader.cancelRequest(mIvAvatar.getContext(), mIvAvatar);
            mIvAvatar.setImageResource(R.drawable.default_avatar);
        }
        // GONE rather than INVISIBLE, so unselected rows reserve no space for the tick.
        mIvTick.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}
