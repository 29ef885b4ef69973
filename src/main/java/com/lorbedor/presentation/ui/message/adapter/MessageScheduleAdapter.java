/*
 * Lists MessageSchedule items, creating a MessageScheduleViewHolder for every view type.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageScheduleViewHolder;

public class MessageScheduleAdapter extends MessageBaseAdapter<MessageSchedule, MessageBaseViewHolder<MessageSchedule>> {
    private MessageScheduleViewHolder.ActionListener mActionListener;

    public void setActionListener(MessageScheduleViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public MessageBaseViewHolder<MessageSchedule> onCreateViewHolder(ViewGroup parent, int viewType) {
        // A holder gets whatever listener is set when it is created, possibly null, so
        // setActionListener should be called before the list populates.
        return new MessageScheduleViewHolder(parent, mActionListener);
    }
}
