/*
 * Lists MessageExamine items using a single row type, whose icon and title mark each message as
 * attendance or approval.
 */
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
        // Every view type gets an ExamineViewHolder. It receives the listener that is current at
        // creation, which is null if setActionListener has not been called yet.
        return new ExamineViewHolder(parent, mActionListener);
    }

    /**
     * Row for approval and attendance messages, titled by its kind.
     */
    static class ExamineViewHolder extends MessageBaseViewHolder<MessageExamine> {
        ExamineViewHolder(ViewGroup viewGroup, ActionListener actionListener) {
            super(viewGroup, actionListener);
        }

        @Override
        public void bind(MessageExamine message) {
            // The shared binding runs first, so the avatar, title and content set below are
            // applied after it.
            super.bind(message);
            // Check-ins (event types 16 and 17, which open the check-in pages) are attendance
            // messages; the other rows are approvals.
            boolean attendance = message.eventType == 16 || message.eventType == 17;
            mIvAvatar.setImageResource(attendance ? R.drawable.ic_message_attendance_message : R.drawable.ic_message_examine_message);
            mTvTitle.setText(attendance ? R.string.attendance_message : R.string.approval_message);
            // TextUtils.isEmpty treats null as empty, so a null or empty message shows
            // eventContent instead. For example, message "" with eventContent "abc" shows "abc".
            mTvContent.setText(TextUtils.isEmpty(message.message) ? message.eventContent : message.message);
        }
    }
}
