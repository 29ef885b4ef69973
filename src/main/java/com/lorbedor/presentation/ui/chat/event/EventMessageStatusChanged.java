/*
 * Carries a single SessionMsgEntity reference, stored as given by the constructor.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

public class EventMessageStatusChanged {
    public SessionMsgEntity mEntity;

    public EventMessageStatusChanged(SessionMsgEntity entity) {
        mEntity = entity;
    }
}
