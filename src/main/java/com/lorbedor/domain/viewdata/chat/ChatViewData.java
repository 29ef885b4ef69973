package com.lorbedor.domain.viewdata.chat;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func1;

/**
 * Chat sessions: the session list (stored locally, refreshed from the server), drafts, revoked
 * messages and group chats.
 */
public class ChatViewData extends BaseViewData<Session> {

    private final IChatRepository mChatRepository;
    private final IGroupRepository mGroupRepository;
    private final IChatDataSource mChatDataSource;
    private final IDownloadInteractor mDownloadInteractor;

    public ChatViewData(IChatRepository chatRepository, IGroupRepository groupRepository, IChatDataSource chatDataSource,
                        IDownloadInteractor downloadInteractor) {
        mChatRepository = chatRepository;
        mGroupRepository = groupRepository;
        mChatDataSource = chatDataSource;
        mDownloadInteractor = downloadInteractor;
    }

    /**
     * Messages still marked as sending when the app starts can no longer be sent; they are
     * marked as failed.
     */
    public void resetAllSendingMessageStatus() {
        mChatDataSource.resetAllSendingMessageStatus();
    }

    /**
     * Fetches the session list from the server, stores it and emits the stored list. The
     * session that is open now (currentSessionId) keeps no unread count.
     */
    public Observable<List<Session>> refreshChatList(final String currentSessionId) {
        return mChatRepository.getSessionList()
                .flatMap(new Func1<List<Session>, Observable<List<Session>>>() {
                    @Override
                    public Observable<List<Session>> call(List<Session> sessions) {
                        mChatDataSource.saveSessionList(sessions, currentSessionId);
                        return mChatDataSource.getChatList(-1);
                    }
                });
    }

    /**
     * The stored sessions, newest first; count -1 means all of them.
     */
    public Observable<List<Session>> getChatListFromLocal(int count) {
        return mChatDataSource.getChatList(count);
    }

    /**
     * A page of the session's history on the server, oldest first; page 1 is the newest.
     */
    public Observable<List<SessionMsgEntity>> getMessageList(String sessionId, int pageIndex, int pageSize) {
        return mChatRepository.getMessageList(sessionId, pageIndex, pageSize);
    }

    public void saveSession(Session session) {
        mChatDataSource.saveSessionList(Collections.singletonList(session), null);
    }

    public Observable<Session> getSession(final String sessionId) {
        return Observable.fromCallable(new Callable<Session>() {
            @Override
            public Session call() {
                return mChatDataSource.getSessionFromLocal(sessionId);
            }
        });
    }

    public void setSessionSynchronizeStatus(String sessionId, int status) {
        mChatDataSource.updateValue(Session.class, new SQLOperator[]{Session_Table.synchronizeStatus.eq(status)},
                Session_Table.id.eq(sessionId));
    }

    /**
     * Sets the given columns on the stored rows of cls that match all the conditions (every row
     * when there is none).
     */
    public <T extends BaseModel> boolean updateValue(Class<T> cls, SQLOperator[] sets, SQLOperator... conditions) {
        return mChatDataSource.updateValue(cls, sets, conditions);
    }

    public void updateDraft(String sessionId, String draft) {
        mChatDataSource.updateValue(Session.class, new SQLOperator[]{Session_Table.draft.eq(draft)},
                Session_Table.id.eq(sessionId));
    }

    /**
     * Drops the reference to a revoked message from the session's draft.
     */
    public void updateDraftWhenRevoke(String sessionId, String msgId) {
        mChatDataSource.updateDraftWhenRevoke(sessionId, msgId);
    }

    public boolean deleteSession(String sessionId) {
        return mChatDataSource.deleteSession(sessionId);
    }

    /**
     * Replaces the stored text of a revoked message with content and marks it withdrawn.
     */
    public void updateRevokeMessage(String msgId, String content) {
        mChatDataSource.updateRevokeMessage(msgId, content);
    }

    /**
     * The sum of the unread counts of the stored sessions that notify.
     */
    public Observable<Integer> getSessionNotifyCount() {
        return mChatDataSource.getSessionNotifyCount();
    }

    public Observable<DebugInfoData> getDebuginfo() {
        return mChatRepository.getDebugInfo();
    }

    /**
     * Creates a group chat with the given members (account ids) and the current user.
     */
    public Observable<GroupDetail> createGroupForChat(List<String> memberIds) {
        return mGroupRepository.createGroup(memberIds);
    }
}
