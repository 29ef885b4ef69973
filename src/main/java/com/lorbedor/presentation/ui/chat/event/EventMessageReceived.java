/*
 * Wraps one SessionMsgEntity in a public field, set from the constructor's argument.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

public class EventMessageReceived {
    public SessionMsgEntity mEntity;

    public EventMessageReceived(SessionMsgEntity entity) {
        mEntity = entity;
    }
}
