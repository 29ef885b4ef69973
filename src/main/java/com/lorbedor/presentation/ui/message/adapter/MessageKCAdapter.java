/*
 * Lists MessageSystem items, creating a MessageSystemViewHolder for every view type.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageSystemViewHolder;

public class MessageKCAdapter extends MessageBaseAdapter<MessageSystem, MessageBaseViewHolder<MessageSystem>> {
    private MessageBaseViewHolder.ActionListener mActionListener;

    public void setActionListener(MessageBaseViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public MessageBaseViewHolder<MessageSystem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the listener current at creation time, which may be null, so
        // setActionListener should be called before rows are created.
        return new MessageSystemViewHolder(parent, mActionListener);
    }
}
