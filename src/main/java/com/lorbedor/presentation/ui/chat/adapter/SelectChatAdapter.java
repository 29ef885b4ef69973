/*
 * Shows a list of chat sessions as avatar-only rows in a RecyclerView, binding each position's
 * Session to a ChatOnlyAvatarViewHolder and handing one shared click listener to every holder it
 * creates.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.viewholder.ChatOnlyAvatarViewHolder;

import java.util.List;

public class SelectChatAdapter extends RecyclerView.Adapter<ChatOnlyAvatarViewHolder> {
    /**
     * Kept by reference, not copied, so changes the caller makes to this list appear once it
     * notifies the adapter.
     */
    private final List<Session> mSelectedSessionList;
    private ChatOnlyAvatarViewHolder.OnChatOnlyAvatarClickListener mOnChatOnlyAvatarClickListener;

    public SelectChatAdapter(List<Session> selectedSessionList) {
        mSelectedSessionList = selectedSessionList;
    }

    @Override
    public ChatOnlyAvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read only when a holder is created, so set it before the list is first
        // laid out; holders built earlier keep whatever listener they received.
        return new ChatOnlyAvatarViewHolder(parent, mOnChatOnlyAvatarClickListener);
    }

    @Override
    public void onBindViewHolder(ChatOnlyAvatarViewHolder holder, int position) {
        holder.bind(mSelectedSessionList.get(position));
    }

    @Override
    public int getItemCount() {
        return mSelectedSessionList.size();
    }

    public void setOnChatOnlyAvatarClickListener(ChatOnlyAvatarViewHolder.OnChatOnlyAvatarClickListener listener) {
        this.mOnChatOnlyAvatarClickListener = listener;
    }
}
