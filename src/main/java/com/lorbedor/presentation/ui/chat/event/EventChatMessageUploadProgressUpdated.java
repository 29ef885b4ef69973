/*
 * Wraps one SessionMsgEntity in a public field; the constructor stores the reference it receives.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

public class EventChatMessageUploadProgressUpdated {
    public SessionMsgEntity mEntity;

    public EventChatMessageUploadProgressUpdated(SessionMsgEntity entity) {
        mEntity = entity;
    }
}
