package com.lorbedor.presentation.ui.message.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;

public class MessageExamineAdapter extends MessageBaseAdapter<MessageExamine, MessageBaseViewHolder<MessageExamine>> {
    private MessageBaseViewHolder.ActionListener mActionListener;

    public void setActionListener(MessageBaseViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public MessageBaseViewHolder<MessageExamine> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamineViewHolder(parent, mActionListener);
    }

    /**
     * Row for approval and attendance messages.
     */
    static class ExamineViewHolder extends MessageBaseViewHolder<MessageExamine> {
        ExamineViewHolder(ViewGroup viewGroup, ActionListener actionListener) {
            super(viewGroup, actionListener);
        }

        @Override
        public void bind(MessageExamine message) {
            super.bind(message);
            mIvAvatar.setImageResource(R.drawable.ic_message_examine_message);
            mTvTitle.setText(R.string.examine_message);
            mTvContent.setText(TextUtils.isEmpty(message.message) ? message.eventContent : message.message);
        }
    }
}
