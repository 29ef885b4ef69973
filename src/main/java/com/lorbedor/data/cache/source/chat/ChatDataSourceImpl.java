/*
 * Local store for chat sessions and their messages, built on DbHelper queries against the Session
 * and SessionMsgEntity tables. Saving sessions merges them with stored drafts, and reads sort
 * sessions and can cap their number. Revoke handling rewrites a stored message and clears a draft
 * that mentions it. getSessionNotifyCount and clearAllUnReadCount run their database work only
 * when subscribed.
 */
package com.lorbedor.data.cache.source.chat;

import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity_Table;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ChatDataSourceImpl implements IChatDataSource {

    /**
     * sendStatus values for a message still in flight and for one that failed.
     */
    private static final int STATUS_SENDING = -1;
    private static final int STATUS_FAILED = -2;

    private final DbHelper mDbHelper;

    @Inject
    public ChatDataSourceImpl(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public void resetAllSendingMessageStatus() {
        // Turns every row still at -1 into -2, so no message stays marked as sending.
        mDbHelper.update(SessionMsgEntity.class, new SQLOperator[]{SessionMsgEntity_Table.sendStatus.eq(STATUS_FAILED)},
                SessionMsgEntity_Table.sendStatus.eq(STATUS_SENDING));
    }

    @Override
    public void saveSessionList(List<Session> sessions, String currentSessionId) {
        if (sessions == null) {
            return;
        }
        for (Session session : sessions) {
            Session stored = getSessionFromLocal(session.id);
            // An incoming session with an empty draft keeps the stored one: stored "hi" with
            // incoming null saves "hi", while incoming "x" replaces it.
            if (stored != null && TextUtils.isEmpty(session.draft)) {
                session.draft = stored.draft;
            }
            // The session matching currentSessionId is saved with an unread count of 0.
            if (TextUtils.equals(session.id, currentSessionId)) {
                session.count = 0;
            }
            session.synchronizeStatus = 0;
        }
        mDbHelper.save(Session.class, sessions);
    }

    @Override
    public Observable<List<Session>> getChatList(final int count) {
        return mDbHelper.select(Session.class).map(new Func1<List<Session>, List<Session>>() {
            @Override
            public List<Session> call(List<Session> sessions) {
                // Order comes from Session's own compareTo. A negative count means no limit. With
                // 35 sessions and count 20, the first 20 are copied into a new list, and count 0
                // yields an empty one.
                Collections.sort(sessions);
                if (count >= 0 && sessions.size() > count) {
                    return new ArrayList<>(sessions.subList(0, count));
                }
                return sessions;
            }
        });
    }

    @Override
    public Session getSessionFromLocal(String sessionId) {
        return mDbHelper.selectSingleNormal(Session.class, Session_Table.id.eq(sessionId));
    }

    @Override
    public <T extends BaseModel> boolean updateValue(Class<T> cls, SQLOperator[] sets, SQLOperator... conditions) {
        return mDbHelper.update(cls, sets, conditions);
    }

    @Override
    public void updateDraftWhenRevoke(String sessionId, String msgId) {
        Session session = getSessionFromLocal(sessionId);
        // Matching is by substring: a draft containing the message id anywhere is cleared to an
        // empty string, and a null or empty id leaves it alone.
        if (session != null && !TextUtils.isEmpty(session.draft) && !TextUtils.isEmpty(msgId)
                && session.draft.contains(msgId)) {
            updateValue(Session.class, new SQLOperator[]{Session_Table.draft.eq("")}, Session_Table.id.eq(sessionId));
        }
    }

    @Override
    public boolean deleteSession(String sessionId) {
        return mDbHelper.delete(Session.class, new SQLOperator[]{Session_Table.id.eq(sessionId)});
    }

    @Override
    public void updateRevokeMessage(String msgId, String content) {
        SessionMsgEntity message = mDbHelper.selectSingleNormal(SessionMsgEntity.class, SessionMsgEntity_Table.id.eq(msgId));
        if (message == null) {
            return;
        }
        // Sets iswd, swaps in the given text and drops any attached file, creating the MsgEntity
        // if it was absent; an unknown msgId changes nothing.
        message.iswd = true;
        if (message.msg == null) {
            message.msg = new MsgEntity();
        }
        message.msg.con = content;
        message.msg.fileEntity = null;
        mDbHelper.save(SessionMsgEntity.class, message);
    }

    @Override
    public Observable<Integer> getSessionNotifyCount() {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                int count = 0;
                // Blocks on the select inside the callable and sums count only over sessions with
                // ispush set: counts 3 (push) and 5 (no push) give 3.
                for (Session session : mDbHelper.select(Session.class).toBlocking().first()) {
                    if (session.ispush) {
                        count += session.count;
                    }
                }
                return count;
            }
        });
    }

    @Override
    public Observable<Boolean> clearAllUnReadCount() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only rows above 0 are touched; the result is whatever DbHelper.update reports.
                return mDbHelper.update(Session.class, new SQLOperator[]{Session_Table.count.eq(0)},
                        Session_Table.count.greaterThan(0));
            }
        });
    }
}
