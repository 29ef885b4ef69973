package com.lorbedor.data.cache.source.chat;

import com.lorbedor.data.model.local.chat.Session;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

import rx.Observable;

/**
 * Chat sessions and messages of the current user kept on the device.
 */
public interface IChatDataSource {

    /**
     * Marks messages still being sent (status -1) as failed (-2), after the app was stopped.
     */
    void resetAllSendingMessageStatus();

    /**
     * Stores the sessions from the server; the open session (currentSessionId) keeps no unread
     * count.
     */
    void saveSessionList(List<Session> sessions, String currentSessionId);

    /**
     * The stored sessions, newest first; count limits them (-1 for all).
     */
    Observable<List<Session>> getChatList(int count);

    /**
     * The stored session, or null.
     */
    Session getSessionFromLocal(String sessionId);

    <T extends BaseModel> boolean updateValue(Class<T> cls, SQLOperator[] sets, SQLOperator... conditions);

    /**
     * Clears the session's draft when it quotes the revoked message.
     */
    void updateDraftWhenRevoke(String sessionId, String msgId);

    boolean deleteSession(String sessionId);

    /**
     * Marks a message as revoked and puts content in its place.
     */
    void updateRevokeMessage(String msgId, String content);

    /**
     * The number of unread messages of sessions that notify.
     */
    Observable<Integer> getSessionNotifyCount();

    /**
     * Marks every session as read.
     */
    Observable<Boolean> clearAllUnReadCount();
}
