package com.lorbedor.data.repository.chat;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.Session;

import java.util.List;

import rx.Observable;

/**
 * Chat sessions on the server.
 */
public interface IChatRepository {

    Observable<List<Session>> getSessionList();

    /**
     * What the chat server knows about this user's connection.
     */
    Observable<DebugInfoData> getDebugInfo();
}
