package com.lorbedor.data.repository.chat;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import java.util.List;

import rx.Observable;

/**
 * Chat sessions on the server.
 */
public interface IChatRepository {

    Observable<List<Session>> getSessionList();

    /**
     * A page of the session's messages kept by the server, oldest first; page 1 is the newest.
     */
    Observable<List<SessionMsgEntity>> getMessageList(String sessionId, int pageIndex, int pageSize);

    /**
     * What the chat server knows about this user's connection.
     */
    Observable<DebugInfoData> getDebugInfo();
}
