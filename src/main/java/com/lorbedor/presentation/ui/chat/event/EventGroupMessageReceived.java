/*
 * Holds one SessionMsgEntity reference in a public field, assigned directly by the constructor.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

public class EventGroupMessageReceived {
    public SessionMsgEntity mEntity;

    public EventGroupMessageReceived(SessionMsgEntity entity) {
        mEntity = entity;
    }
}
