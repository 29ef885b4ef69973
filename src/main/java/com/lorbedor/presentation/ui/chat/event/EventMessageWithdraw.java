/*
 * Wraps a single message id string, stored as given by the constructor.
 */
package com.lorbedor.presentation.ui.chat.event;

public class EventMessageWithdraw {
    public String mMsgId;

    public EventMessageWithdraw(String msgId) {
        mMsgId = msgId;
    }
}
