/*
 * Runs the chat connection as a socket.io client over an OkHttp web socket. connect opens the
 * socket, and the Listener handles Engine.IO and socket.io packets, starts pings and turns
 * incoming events into stored messages and event-bus posts. Outgoing events go through emit, which
 * can register a latch that the server's acknowledgement releases; SendMessageJob waits on that
 * latch. sendMessage stores a message as sending and queues an upload job or a send job, and the
 * generate methods build those messages. Connection state changes are made under the instance
 * lock, and callbacks from a socket that has been replaced are ignored.
 */
package com.lorbedor.presentation.util.socket;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.chat.MsgCard;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.MsgLocationEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventSessionRemoved;
import com.lorbedor.presentation.ui.chat.event.EventVoiceAsRead;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import rx.Observable;
import rx.functions.Func0;

/**
 * The chat connection: a socket.io session over a web socket to the chat server. Outgoing
 * messages are stored, then sent through the job queues (files are uploaded first); incoming ones
 * are stored and announced on the event bus.
 */
public class SocketManagerImpl implements ISocketManager {

    /**
     * What changed about a message that is saved and announced.
     */
    public enum NotifyType {
        /**
         * saveAndNotify posts EventMessageStatusChanged for this value, and that branch is also
         * its fallback.
         */
        STATUS_CHANGED,
        /**
         * Posts EventMessageReceived; receiveMessage uses it for the new-message event.
         */
        RECEIVED,
        /**
         * Posts EventGroupMessageReceived; receiveMessage uses it for the new-group-message event.
         */
        GROUP_RECEIVED
    }

    /**
     * Values stored in entity.type by the generate methods. TYPE_CARD is shared by the contact
     * card, the link card and the card from generateBearMessage, which differ only in which
     * MsgCard fields are set.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_PIC = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_FILE = 4;
    public static final int TYPE_CARD = 5;
    public static final int TYPE_LOCATION = 6;
    public static final int TYPE_VIDEO = 7;

    /**
     * Kept in entity.sendStatus. sendMessage and newMessage set SENDING, SendMessageJob sets SENT
     * once the server acknowledges and FAILED when the job is cancelled, and received messages are
     * saved as SENT.
     */
    public static final int SEND_STATUS_SENT = 0;
    public static final int SEND_STATUS_SENDING = 1;
    public static final int SEND_STATUS_FAILED = -1;

    /**
     * The first ping goes out 25 seconds after the open packet, then one every 25 seconds.
     */
    private static final long PING_INTERVAL_SECONDS = 25;
    /**
     * Set once by getInstance, under the class lock.
     */
    private static SocketManagerImpl sInstance;

    private final Application mApplication;
    private final IChatDataSource mChatDataSource;
    private final GlobalEntity mGlobalEntity;
    private final IDownloadInteractor mDownloadInteractor;
    public final IQiNiuUploadManager mQiNiuUploadManager;
    private final INetworkManager mNetworkManager;
    private final ApiServiceProxy mApiServiceProxy;
    private final IPreferenceManager mPreferenceManager;
    private final IResUtil mResUtil;
    private final IAppParam mAppParam;
    private final IAppUrl mAppUrl;

    private final Gson mGson = new Gson();
    /**
     * A read timeout of 0 turns OkHttp's read timeout off, so a web socket that is quiet between
     * pings is not closed for lack of incoming data.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
    /**
     * Maps a session id to {all unread, mentions of me}. It is kept in memory only, and destroy,
     * clearAllUnreadCache, clearUnread and removeSession clear it or remove entries.
     */
    private final Map<String, int[]> mUnreadCache = new ConcurrentHashMap<>();
    /**
     * Maps an ack id to the latch waiting for it; an entry leaves the map only when its
     * acknowledgement packet arrives.
     */
    private final Map<String, CountDownLatch> mAcks = new ConcurrentHashMap<>();
    /**
     * incrementAndGet makes the first ack id 1, and ids keep counting across reconnects, so they
     * stay unique.
     */
    private final AtomicInteger mAckId = new AtomicInteger();
    private final ScheduledExecutorService mPingExecutor = Executors.newSingleThreadScheduledExecutor();
    /**
     * The current ping task; startPing replaces it and closeSocket cancels it, both under the
     * lock.
     */
    private ScheduledFuture<?> mPingFuture;
    /**
     * The live socket, or null when closed. The Listener compares against it to tell the current
     * socket from stale ones, and emit and the ping task read it without the lock, hence volatile.
     */
    private volatile WebSocket mWebSocket;
    /**
     * mConnected is set by the socket.io connect packet, not by the web socket opening, and emit
     * refuses to send until then. mConnecting covers the gap from connect to that packet, so
     * repeated unforced connect calls are skipped.
     */
    private volatile boolean mConnected;
    private volatile boolean mConnecting;
    /**
     * The session the user has open; messages arriving for it do not raise its unread count.
     */
    private String mCurrentSessionId;

    private SocketManagerImpl(Application application, IChatDataSource chatDataSource, GlobalEntity globalEntity,
                              IDownloadInteractor downloadInteractor, IQiNiuUploadManager qiNiuUploadManager,
                              INetworkManager networkManager, ApiServiceProxy apiServiceProxy,
                              IPreferenceManager preferenceManager, IResUtil resUtil, IAppParam appParam, IAppUrl appUrl) {
        mApplication = application;
        mChatDataSource = chatDataSource;
        mGlobalEntity = globalEntity;
        mDownloadInteractor = downloadInteractor;
        mQiNiuUploadManager = qiNiuUploadManager;
        mNetworkManager = networkManager;
        mApiServiceProxy = apiServiceProxy;
        mPreferenceManager = preferenceManager;
        mResUtil = resUtil;
        mAppParam = appParam;
        mAppUrl = appUrl;
    }

    /**
     * Only the first call's arguments build the instance; later calls return it and ignore their
     * own arguments.
     */
    public static synchronized SocketManagerImpl getInstance(Application application, IChatDataSource chatDataSource,
                                                             GlobalEntity globalEntity, IDownloadInteractor downloadInteractor,
                                                             IQiNiuUploadManager qiNiuUploadManager, INetworkManager networkManager,
                                                             ApiServiceProxy apiServiceProxy, IPreferenceManager preferenceManager,
                                                             IResUtil resUtil, IAppParam appParam, IAppUrl appUrl) {
        if (sInstance == null) {
            sInstance = new SocketManagerImpl(application, chatDataSource, globalEntity, downloadInteractor,
                    qiNiuUploadManager, networkManager, apiServiceProxy, preferenceManager, resUtil, appParam, appUrl);
        }
        return sInstance;
    }

    public Context getContext() {
        return mApplication;
    }

    @Override
    public void init() {
        // Hands the reset of messages stored as sending over to the data source; no socket work is
        // done here.
        mChatDataSource.resetAllSendingMessageStatus();
    }

    // region connection

    @Override
    public synchronized void connect(boolean forceConnect) {
        String token = mGlobalEntity.getToken();
        // Without a token no socket is opened; listeners get a not-logged-in connection event
        // instead.
        if (TextUtils.isEmpty(token)) {
            MDEventBus.getBus().post(new EventChatConnectionChanged(false,
                    new SocketConnectException(SocketConnectException.ERROR_NOT_LOGIN, "not signed in")));
            return;
        }
        // A forced connect tears down a live or pending socket and opens a new one; an unforced
        // one returns while either flag is set.
        if (!forceConnect && (mConnected || mConnecting)) {
            return;
        }
        // closeSocket clears mWebSocket first, so callbacks from the old socket fail the
        // Listener's identity check and cannot change the new connection's state.
        closeSocket();
        mConnecting = true;
        MDEventBus.getBus().post(new EventChatConnectionChanged(false,
                new SocketConnectException(SocketConnectException.CONNECTING, "connecting")));
        String base = NetConstant.API_SOCKET;
        // The trailing slash is dropped so that a base ending in "/" still gives a single slash
        // before socket.io.
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        // EIO=3 asks for Engine.IO protocol 3 and transport=websocket skips long polling; the
        // token travels as a query parameter.
        Request request = new Request.Builder()
                .url(base + "/socket.io/?EIO=3&transport=websocket&access_token=" + token)
                .build();
        // newWebSocket returns at once; the handshake completes asynchronously and reports to the
        // Listener.
        mWebSocket = mClient.newWebSocket(request, new Listener());
    }

    @Override
    public synchronized void disconnect() {
        // Closing clears mWebSocket, so the Listener ignores this socket's own close callback;
        // that is why the closed event is posted here. destroy posts none.
        closeSocket();
        MDEventBus.getBus().post(new EventChatConnectionChanged(false,
                new SocketConnectException(SocketConnectException.ERROR_CLOSED, "disconnected")));
    }

    @Override
    public synchronized void destroy() {
        // Closes without posting a connection event, and also forgets the unread counts and the
        // open session.
        closeSocket();
        mUnreadCache.clear();
        mCurrentSessionId = null;
    }

    @Override
    public boolean isConnected() {
        return mConnected;
    }

    /**
     * Shared teardown: it stops pinging, closes with the normal-closure code 1000 and clears both
     * flags. Once mWebSocket is null the Listener ignores this socket's callbacks, so callers post
     * any event themselves.
     */
    private synchronized void closeSocket() {
        if (mPingFuture != null) {
            mPingFuture.cancel(false);
            mPingFuture = null;
        }
        if (mWebSocket != null) {
            mWebSocket.close(1000, null);
            mWebSocket = null;
        }
        mConnected = false;
        mConnecting = false;
    }

    boolean emit(String event, Object data) {
        return emit(event, data, null);
    }

    /**
     * Sends a socket.io event; false when the socket is not connected. A given latch is counted
     * down once the server acknowledges the event (its "43" packet with the event's id).
     */
    boolean emit(String event, Object data, CountDownLatch ack) {
        // Read once into a local, so a concurrent close cannot null the field between the check
        // and the send.
        WebSocket socket = mWebSocket;
        if (!mConnected || socket == null) {
            return false;
        }
        JsonArray packet = new JsonArray();
        packet.add(event);
        // A JsonElement goes in as it is; any other object is converted with Gson.
        packet.add(data instanceof JsonElement ? (JsonElement) data : mGson.toJsonTree(data));
        String id = "";
        if (ack != null) {
            // The latch is registered before sending, so an acknowledgement that arrives quickly
            // still finds it.
            id = String.valueOf(mAckId.incrementAndGet());
            mAcks.put(id, ack);
        }
        // For example, an event "msg" with ack id 7 is sent as 427["msg",{...}], and without a
        // latch it is sent with no id, as 42["msg",{...}]. The result is OkHttp's: false when the
        // message cannot be queued on the socket.
        return socket.send("42" + id + packet.toString());
    }

    /**
     * Runs on OkHttp's web socket thread; each handler first checks that the socket is still
     * mWebSocket.
     */
    private class Listener extends WebSocketListener {

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // Drops frames from a replaced or closed socket, and empty frames, which would make
            // charAt(0) fail.
            if (webSocket != mWebSocket || TextUtils.isEmpty(text)) {
                return;
            }
            char type = text.charAt(0);
            // 0 is the Engine.IO open packet. The check is repeated under the lock because a
            // reconnect may have replaced the socket since the unlocked check above.
            if (type == '0') {
                synchronized (SocketManagerImpl.this) {
                    if (webSocket == mWebSocket) {
                        startPing();
                    }
                }
            } else if (text.startsWith("40")) {
                synchronized (SocketManagerImpl.this) {
                    if (webSocket != mWebSocket) {
                        return;
                    }
                    mConnecting = false;
                    mConnected = true;
                }
                MDEventBus.getBus().post(new EventChatConnectionChanged(true, null));
            } else if (text.startsWith("42")) {
                onEvent(text.substring(2));
            } else if (text.startsWith("43")) {
                // 43 is an acknowledgement: the digits before the first '[' are the ack id, so
                // 437[...] releases the latch stored under "7". Unknown ids are ignored.
                CountDownLatch ack = mAcks.remove(text.substring(2, text.indexOf('[') < 0 ? text.length() : text.indexOf('[')));
                if (ack != null) {
                    ack.countDown();
                }
            } else if (text.startsWith("41")) {
                synchronized (SocketManagerImpl.this) {
                    if (webSocket != mWebSocket) {
                        return;
                    }
                    closeSocket();
                }
                MDEventBus.getBus().post(new EventChatConnectionChanged(false,
                        new SocketConnectException(SocketConnectException.ERROR_CLOSED, "closed by server")));
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            // A close that the app started is not reported here, because closeSocket nulled
            // mWebSocket before OkHttp calls back.
            synchronized (SocketManagerImpl.this) {
                if (webSocket != mWebSocket) {
                    return;
                }
                closeSocket();
            }
            MDEventBus.getBus().post(new EventChatConnectionChanged(false,
                    new SocketConnectException(SocketConnectException.ERROR_CLOSED, reason)));
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // As in onClosed, the state is reset under the lock and the event is posted outside
            // it.
            synchronized (SocketManagerImpl.this) {
                if (webSocket != mWebSocket) {
                    return;
                }
                closeSocket();
            }
            L.e("chat socket failed", t);
            MDEventBus.getBus().post(new EventChatConnectionChanged(false,
                    new SocketConnectException(SocketConnectException.ERROR_NETWORK, t.getMessage())));
        }
    }

    private synchronized void startPing() {
        // Any earlier ping task is cancelled so that a second open packet does not double the
        // pings.
        if (mPingFuture != null) {
            mPingFuture.cancel(false);
        }
        mPingFuture = mPingExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                WebSocket socket = mWebSocket;
                if (socket != null) {
                    // 2 is the Engine.IO ping packet. It can go out before the connect packet
                    // arrives, because the task only checks that a socket exists.
                    socket.send("2");
                }
            }
        }, PING_INTERVAL_SECONDS, PING_INTERVAL_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Dispatches one event packet by its name. Any parse or field error, including a withdrawal
     * without data, is logged and the packet is dropped.
     */
    private void onEvent(String json) {
        try {
            JsonArray packet = new JsonParser().parse(json).getAsJsonArray();
            String event = packet.get(0).getAsString();
            JsonElement data = packet.size() > 1 ? packet.get(1) : null;
            switch (event) {
                case SocketReceiveKey.NEW_MESSAGE:
                    receiveMessage(data, NotifyType.RECEIVED);
                    break;
                case SocketReceiveKey.NEW_GROUP_MESSAGE:
                    receiveMessage(data, NotifyType.GROUP_RECEIVED);
                    break;
                case SocketReceiveKey.NEW_WITHDRAW_USERMESSAGE:
                case SocketReceiveKey.NEW_WITHDRAW_GROUPMESSAGE:
                    String msgId = data.getAsJsonObject().get("msgid").getAsString();
                    // The withdrawn message's text is replaced in storage with the revoked notice,
                    // then the open chat and the session list are told.
                    mChatDataSource.updateRevokeMessage(msgId, mResUtil.getString(R.string.message_revoked));
                    MDEventBus.getBus().post(new EventMessageWithdraw(msgId));
                    MDEventBus.getBus().post(new EventChatListReload());
                    break;
                case SocketReceiveKey.VOICE_AS_READ:
                    MDEventBus.getBus().post(new EventVoiceAsRead());
                    break;
                default:
                    // Any event not named above only makes the session list reload.
                    MDEventBus.getBus().post(new EventChatListReload());
                    break;
            }
        } catch (RuntimeException e) {
            L.e("bad chat packet", e);
        }
    }

    /**
     * Stores an incoming message as sent; null data, or JSON that Gson turns into no entity,
     * yields nothing.
     */
    private void receiveMessage(JsonElement data, NotifyType type) {
        if (data == null) {
            return;
        }
        SessionMsgEntity entity = mGson.fromJson(data, SessionMsgEntity.class);
        if (entity == null) {
            return;
        }
        entity.sendStatus = SEND_STATUS_SENT;
        boolean isCurrent = entity.sessionId != null && entity.sessionId.equals(mCurrentSessionId);
        // Only messages for a session that is not open count as unread; a message without a
        // session id is neither counted nor treated as current.
        if (!isCurrent && entity.sessionId != null) {
            int[] unread = mUnreadCache.get(entity.sessionId);
            // For example, cached {3, 1} becomes {4, 1}, and with no entry the count starts at {1,
            // 0}; the mentions count is never raised here.
            updateCacheUnread(entity.sessionId, unread == null ? 1 : unread[0] + 1, unread == null ? 0 : unread[1]);
        }
        saveAndNotify(entity, type, true, true);
    }

    // endregion

    // region messages

    /**
     * Stores the message and announces the change on the event bus.
     */
    public void saveAndNotify(SessionMsgEntity entity, NotifyType type, boolean reloadSessions, boolean received) {
        // Saves before posting, so a listener that reads storage already sees the new state.
        entity.save();
        switch (type) {
            case RECEIVED:
                MDEventBus.getBus().post(new EventMessageReceived(entity));
                break;
            case GROUP_RECEIVED:
                MDEventBus.getBus().post(new EventGroupMessageReceived(entity));
                break;
            case STATUS_CHANGED:
            default:
                MDEventBus.getBus().post(new EventMessageStatusChanged(entity));
                break;
        }
        if (reloadSessions) {
            MDEventBus.getBus().post(new EventChatListReload());
        }
    }

    /**
     * Announces how far the upload of the message's file has come.
     */
    public void saveUploadProgress(SessionMsgEntity entity) {
        // Posts the entity's progress without storing it.
        MDEventBus.getBus().post(new EventChatMessageUploadProgressUpdated(entity));
    }

    @Override
    public void sendMessage(SessionMsgEntity entity, boolean saveToDB, String sessionId) {
        if (entity == null) {
            return;
        }
        // The message is tied to sessionId and marked sending; with saveToDB false it is queued
        // without first being stored or announced.
        entity.sessionId = sessionId;
        entity.sendStatus = SEND_STATUS_SENDING;
        if (saveToDB) {
            saveAndNotify(entity, NotifyType.STATUS_CHANGED, true, false);
        }
        boolean hasRefer = entity.refer != null;
        // The quoted message's id, when there is one, travels with either job; sendNow adds it to
        // the payload as refer_msgid.
        String referId = hasRefer ? entity.refer.msgid : null;
        MsgFileEntity file = entity.msg == null ? null : entity.msg.fileEntity;
        // A file with no key but a local path that exists goes to the upload queue. Anything else,
        // including a file that already has a key or whose path is missing, goes straight to the
        // send queue.
        if (file != null && TextUtils.isEmpty(file.key) && !TextUtils.isEmpty(file.url) && new File(file.url).exists()) {
            LorbedorApp.getInstance().getUploadFileManager().addJobInBackground(new FileUploadJob(entity, this, hasRefer, referId));
        } else {
            LorbedorApp.getInstance().getSendMessageManager().addJobInBackground(new SendMessageJob(entity, hasRefer, referId, this));
        }
    }

    @Override
    public void sendMessage(List<SessionMsgEntity> entities, boolean saveToDB, String sessionId) {
        // Each message is queued in list order with the same session id; a null list does nothing,
        // and the single form skips null items.
        if (entities != null) {
            for (SessionMsgEntity entity : entities) {
                sendMessage(entity, saveToDB, sessionId);
            }
        }
    }

    /**
     * Sends a stored message over the socket; false when it could not be sent now. The latch is
     * counted down once the server has the message.
     */
    boolean sendNow(SessionMsgEntity entity, boolean hasRefer, String referId, CountDownLatch received) {
        // The whole entity is serialised as the payload, with refer_msgid added only when a quoted
        // id exists.
        JsonObject data = mGson.toJsonTree(entity).getAsJsonObject();
        if (hasRefer && referId != null) {
            data.addProperty("refer_msgid", referId);
        }
        // Group sessions use the group event. The latch is passed on to emit, so the server's
        // acknowledgement releases it.
        return emit(isGroupSession(entity.sessionId) ? SocketSendKey.SEND_GROUP_MESSAGE : SocketSendKey.SEND_MESSAGE, data, received);
    }

    private boolean isGroupSession(String sessionId) {
        Session session = getSessionFromLocal(sessionId);
        // A session whose type is 2 counts as a group; a session missing from storage counts as
        // one-to-one.
        return session != null && session.type == 2;
    }

    @Override
    public void clearUnread(Session session) {
        if (session == null) {
            return;
        }
        // The local count is removed even when the socket is not connected and the server is not
        // told.
        mUnreadCache.remove(session.id);
        JsonObject data = new JsonObject();
        data.addProperty("id", session.id);
        data.addProperty("type", session.type);
        emit(SocketSendKey.CLEAR_UNREAD, data);
    }

    @Override
    public void updateCacheUnread(String sessionId, int allMessageUnRead, int atMe) {
        // Replaces the session's whole pair of counts.
        mUnreadCache.put(sessionId, new int[]{allMessageUnRead, atMe});
    }

    @Override
    public void clearAllUnreadCache() {
        mUnreadCache.clear();
    }

    @Override
    public void setCurrentSession(String sessionId) {
        // The open session is remembered locally even when emit fails, so unread counting stops
        // for it either way.
        mCurrentSessionId = sessionId;
        JsonObject data = new JsonObject();
        data.addProperty("id", sessionId);
        emit(SocketSendKey.CURRENT_CHAT, data);
    }

    @Override
    public String getCurrentSessionId() {
        return mCurrentSessionId;
    }

    @Override
    public Session getSessionFromLocal(String sessionId) {
        return mChatDataSource.getSessionFromLocal(sessionId);
    }

    @Override
    public void subscribeSubordinate(String uiid, String token, String sessionId) {
        JsonObject data = new JsonObject();
        // Both subscribe calls use the same event and differ in the type field of the payload.
        data.addProperty("type", SocketSendKey.SUBSCRIBE_SUBORDINATE);
        data.addProperty("uiid", uiid);
        data.addProperty("token", token);
        data.addProperty("id", sessionId);
        emit(SocketSendKey.SUBSCRIBE, data);
    }

    @Override
    public void subscribeProject(String token, String projectId) {
        JsonObject data = new JsonObject();
        data.addProperty("type", SocketSendKey.SUBSCRIBE_FOLDER);
        data.addProperty("token", token);
        data.addProperty("id", projectId);
        emit(SocketSendKey.SUBSCRIBE, data);
    }

    @Override
    public void clearNotification(String sessionId) {
        JsonObject data = new JsonObject();
        data.addProperty("id", sessionId);
        emit(SocketSendKey.CLEAR_NOTIFICATION, data);
    }

    @Override
    public void withdrawUserMessage(SessionMsgEntity entity, String messageId, String receiver, String originMessageId, int status) {
        JsonObject data = new JsonObject();
        data.addProperty("msgid", messageId);
        data.addProperty("receiver", receiver);
        data.addProperty("origin_msgid", originMessageId);
        data.addProperty("status", status);
        // The local copy is marked withdrawn only if the event was handed to the socket; no
        // acknowledgement is awaited.
        if (emit(SocketSendKey.WITHDRAW_USER_MESSAGE, data)) {
            withdrawn(entity, messageId);
        }
    }

    @Override
    public void withdrawGroupMessage(SessionMsgEntity entity, String messageId, String sourceGroupId, String originMessageId, int status) {
        JsonObject data = new JsonObject();
        data.addProperty("msgid", messageId);
        data.addProperty("groupid", sourceGroupId);
        data.addProperty("origin_msgid", originMessageId);
        data.addProperty("status", status);
        if (emit(SocketSendKey.WITHDRAW_GROUP_MESSAGE, data)) {
            withdrawn(entity, messageId);
        }
    }

    private void withdrawn(SessionMsgEntity entity, String messageId) {
        // Marks the entity withdrawn, lets the data source adjust the session's draft for the
        // message, then saves and announces it.
        if (entity != null) {
            entity.iswd = true;
            mChatDataSource.updateDraftWhenRevoke(entity.sessionId, messageId);
            saveAndNotify(entity, NotifyType.STATUS_CHANGED, true, false);
        }
    }

    @Override
    public void sendAtGroup(String accountId, String autoID, String groupId) {
        JsonObject data = new JsonObject();
        data.addProperty("accountid", accountId);
        data.addProperty("autoid", autoID);
        data.addProperty("groupid", groupId);
        // Sent under the group-message event with ids only; nothing is stored locally and no
        // acknowledgement is awaited.
        emit(SocketSendKey.SEND_GROUP_MESSAGE, data);
    }

    @Override
    public void setVoiceAsRead(String autoId) {
        JsonObject data = new JsonObject();
        data.addProperty("id", autoId);
        emit(SocketSendKey.VOICE_AS_READ, data);
        // Listeners are told that the voice message is read whether or not emit succeeded.
        MDEventBus.getBus().post(new EventVoiceAsRead());
    }

    @Override
    public Observable<Void> removeSession(final Session session) {
        // defer runs the work once per subscription, on the subscribing thread. The local session
        // is deleted and its unread count dropped even if the socket event could not be sent.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                JsonObject data = new JsonObject();
                data.addProperty("id", session.id);
                data.addProperty("type", session.type);
                emit(SocketSendKey.REMOVE_SESSION, data);
                mChatDataSource.deleteSession(session.id);
                mUnreadCache.remove(session.id);
                MDEventBus.getBus().post(new EventSessionRemoved(session.type, session.id));
                // Emits one null item, then completes, so a subscriber gets a single onNext.
                return Observable.just(null);
            }
        });
    }

    // endregion

    // region message builders

    private SessionMsgEntity newMessage(Session session, int type) {
        SessionMsgEntity entity = new SessionMsgEntity();
        // The server keeps the message under the id it is sent with.
        entity.id = entity.autoId;
        // The sender comes from the signed-in user and the recipient from the session, so the to
        // id is the session id for one-to-one chats and groups alike.
        CurUser user = mGlobalEntity.getCurUser();
        entity.type = type;
        entity.sessionId = session.id;
        entity.sendStatus = SEND_STATUS_SENDING;
        // Local time without a zone. Locale.US keeps the digits ASCII, and a new formatter is made
        // per call because SimpleDateFormat is not thread-safe.
        entity.createTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        entity.curUserId = user.contactId;
        SessionUser from = new SessionUser();
        from.id = user.contactId;
        from.name = user.fullName;
        from.avatar = user.avatar;
        entity.from = from;
        SessionUser to = new SessionUser();
        to.id = session.id;
        to.name = session.name;
        to.avatar = session.avatar;
        entity.to = to;
        entity.msg = new MsgEntity();
        return entity;
    }

    private SessionMsgEntity newFileMessage(Session session, int type, String path) {
        SessionMsgEntity entity = newMessage(session, type);
        MsgFileEntity file = new MsgFileEntity();
        File f = new File(path);
        file.url = path;
        file.name = f.getName();
        // File.length() is 0 for a path that does not exist, so a bad path gives a size of 0
        // rather than an error; the name is the last path segment.
        file.size = f.length();
        entity.msg.fileEntity = file;
        return entity;
    }

    @Override
    public SessionMsgEntity generateTextMessage(Session session, String text) {
        SessionMsgEntity entity = newMessage(session, TYPE_TEXT);
        entity.msg.con = text;
        return entity;
    }

    @Override
    public SessionMsgEntity generatePicMessage(Session session, String imagePath) {
        return generatePicMessage(session, imagePath, false);
    }

    @Override
    public SessionMsgEntity generatePicMessage(Session session, String imagePath, boolean isOrigin) {
        SessionMsgEntity entity = newFileMessage(session, TYPE_PIC, imagePath);
        entity.msg.fileEntity.isOriginFile = isOrigin;
        return entity;
    }

    @Override
    public SessionMsgEntity generateAddressMessage(Session session, Location location) {
        SessionMsgEntity entity = newMessage(session, TYPE_LOCATION);
        MsgLocationEntity msgLocation = new MsgLocationEntity();
        // Coordinates are stored as decimal strings, and the title is also copied into msg.con.
        msgLocation.lat = String.valueOf(location.getLatitude());
        msgLocation.lng = String.valueOf(location.getLongitude());
        msgLocation.title = location.getTitle();
        msgLocation.address = location.getPosition();
        entity.msgLocation = msgLocation;
        entity.msg.con = location.getTitle();
        return entity;
    }

    @Override
    public SessionMsgEntity generateVideoMessage(Session session, String videoPath, int width, int height, int duration) {
        SessionMsgEntity entity = newFileMessage(session, TYPE_VIDEO, videoPath);
        entity.msg.fileEntity.videoWidth = width;
        entity.msg.fileEntity.videoHeight = height;
        // Width and height are stored as numbers, but the duration as a string.
        entity.msg.fileEntity.videoDuration = String.valueOf(duration);
        return entity;
    }

    @Override
    public SessionMsgEntity generateCardMessage(Session session, @NonNull String id, String name, String avatarImg) {
        SessionMsgEntity entity = newMessage(session, TYPE_CARD);
        // This card carries the contact's id, name and picture, and the name is copied into
        // msg.con.
        MsgCard card = new MsgCard();
        card.entityid = id;
        card.title = name;
        card.pic = avatarImg;
        entity.msgCard = card;
        entity.msg.con = name;
        return entity;
    }

    @Override
    public SessionMsgEntity generateLinkCardMessage(Session session, String title, String content) {
        SessionMsgEntity entity = newMessage(session, TYPE_CARD);
        // A link card has no entity id; only its title and text are set.
        MsgCard card = new MsgCard();
        card.title = title;
        card.text = content;
        entity.msgCard = card;
        entity.msg.con = title;
        return entity;
    }

    @Override
    public SessionMsgEntity generateAudioMessage(Session session, String audioPath, int duration) {
        SessionMsgEntity entity = newFileMessage(session, TYPE_AUDIO, audioPath);
        entity.msg.fileEntity.len = duration;
        return entity;
    }

    @Override
    public SessionMsgEntity generateFileMessage(Session session, String path) {
        return newFileMessage(session, TYPE_FILE, path);
    }

    @Override
    public SessionMsgEntity generateBearMessage(Session session, String notebookId, String notecode, String bearName) {
        SessionMsgEntity entity = newMessage(session, TYPE_CARD);
        // The card keeps the notebook id in entityid and the note code in md.
        MsgCard card = new MsgCard();
        card.entityid = notebookId;
        card.md = notecode;
        card.title = bearName;
        entity.msgCard = card;
        entity.msg.con = bearName;
        return entity;
    }

    @Override
    public SessionMsgEntity generateMessageFromMsgFileEntity(Session session, MsgFileEntity msgFileEntity) {
        // FileUtil.isPicture on the file name chooses between picture and plain file. The given
        // file entity is reused with its key and url, which sendMessage then checks to choose
        // between uploading and sending.
        SessionMsgEntity entity = newMessage(session, FileUtil.isPicture(msgFileEntity.name) ? TYPE_PIC : TYPE_FILE);
        entity.msg.fileEntity = msgFileEntity;
        entity.msg.con = msgFileEntity.name;
        return entity;
    }

    // endregion
}
