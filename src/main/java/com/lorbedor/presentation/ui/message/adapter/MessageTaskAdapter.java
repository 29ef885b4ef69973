/*
 * Lists MessageTask items, creating a MessageTaskViewHolder for every view type.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageTaskViewHolder;

public class MessageTaskAdapter extends MessageBaseAdapter<MessageTask, MessageBaseViewHolder<MessageTask>> {
    private MessageTaskViewHolder.ActionListener mActionListener;

    public void setActionListener(MessageTaskViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public MessageBaseViewHolder<MessageTask> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives the listener held at creation, which is null until setActionListener
        // runs, so call that before rows appear.
        return new MessageTaskViewHolder(parent, mActionListener);
    }
}
