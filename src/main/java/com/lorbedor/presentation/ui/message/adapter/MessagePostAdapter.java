/*
 * Lists MessagePost items, creating a MessagePostViewHolder for every view type.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessagePostViewHolder;

public class MessagePostAdapter extends MessageBaseAdapter<MessagePost, MessageBaseViewHolder<MessagePost>> {
    private MessagePostViewHolder.ActionListener mActionListener;

    public void setActionListener(MessagePostViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public MessageBaseViewHolder<MessagePost> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders receive the listener held at creation, which is null until setActionListener is
        // called, so set it before rows appear.
        return new MessagePostViewHolder(parent, mActionListener);
    }
}
