/*
 * Declares the chat socket operations that the presentation layer calls: connecting and
 * disconnecting, sending one message or a batch, unread counters, subscriptions, withdrawals, and
 * building message entities of each kind for a Session. The generate methods return
 * SessionMsgEntity, the same type that sendMessage takes, so a message can be built and then sent.
 */
package com.lorbedor.presentation.util.socket;

import android.support.annotation.NonNull;

import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.ui.map.Location;

import java.util.List;

import rx.Observable;

public interface ISocketManager {

    void init();

    /**
     * 发送消息
     *
     * @param sessionAddBean 消息体
     * @param saveToDB       是否保存至数据库
     * @param sessionId
     */
    void sendMessage(SessionMsgEntity sessionAddBean, boolean saveToDB, String sessionId);

    /**
     * 清除未读
     *
     * @param session
     */
    void clearUnread(Session session);

    /**
     * 更新
     *
     * @param sessionId
     */
    void updateCacheUnread(String sessionId, int allMeasgeUnRead, int atMe);

    void setCurrentSession(String sassionId);

    /**
     * 获取会话信息
     *
     * @param userIds 联系人列表
     */
    Session getSessionFromLocal(String userIds);


    void clearAllUnreadCache();

    void disconnect();

    /**
     * Batch form of sendMessage, with one saveToDB flag and one sessionId applied to the whole
     * list.
     */
    void sendMessage(List<SessionMsgEntity> sessionAddBeens, boolean saveToDB, String sessionId);

    void subscribeSubordinate(String uiid, String token, String sessionId);

    void subscribeProject(String token, String projectId);

    void clearNotification(String sessionId);

    /**
     * Withdrawal in a direct chat takes the receiver, while withdrawGroupMessage takes the source
     * group id instead. Both methods carry the original message id and a status code.
     */
    void withdrawUserMessage(SessionMsgEntity sessionAddBean, String messageId, String receiver, String oringinMessageId, int status);

    void withdrawGroupMessage(SessionMsgEntity sessionAddBean, String messageId, String sourceGroupId, String oringinMessageId, int status);

    void sendAtGroup(String accountId, String autoID, String groupId);

    void destroy();

    /**
     * forceConnect is the only connection option, and isConnected reports the current state.
     */
    void connect(boolean forceConnect);

    boolean isConnected();

    SessionMsgEntity generateTextMessage(Session session, String text);

    SessionMsgEntity generatePicMessage(Session session, String imagePath);

    SessionMsgEntity generatePicMessage(Session session, String imagePath, boolean isOrigin);

    SessionMsgEntity generateAddressMessage(Session session, Location location);

    /**
     * A video message takes its pixel width and height plus a duration.
     */
    SessionMsgEntity generateVideoMessage(Session session, String videoPath, int width, int heigth, int duration);

    SessionMsgEntity generateCardMessage(Session session, @NonNull String id, String name, String avatarImg);

    SessionMsgEntity generateLinkCardMessage(Session session, String title, String content);

    SessionMsgEntity generateAudioMessage(Session session, String audioPath, int duration);

    SessionMsgEntity generateFileMessage(Session session, String path);

    SessionMsgEntity generateBearMessage(Session session, String notebookId, String notecode, String bearName);

    void setVoiceAsRead(String autoId);

    /**
     * Removal reports its outcome through an Observable of Void, which completes or fails and
     * emits no value.
     */
    Observable<Void> removeSession(Session session);

    SessionMsgEntity generateMessageFromMsgFileEntity(Session session, MsgFileEntity msgFileEntity);
    String getCurrentSessionId();
}
