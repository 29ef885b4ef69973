/*
 * Drives one conversation screen. initData makes the session current in the socket manager, clears
 * its unread count and notification, and loads the first history page only once. Outgoing messages
 * go through the socket manager. History is fetched page by page, with mPageIndex counting the
 * pages loaded and mHasMoreData showing whether the last page came back full. Requests are kept in
 * mSubscriptions so that cancelRequest can drop them together with the voice player. destroy also
 * clears the current session.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextUtils;

import com.dalteza.assist.L;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.event.EventSessionDraftChanged;
import com.lorbedor.presentation.ui.chat.view.IChatView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.socket.ISocketManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * One conversation: sends through the socket manager, shows what arrives for the session, and
 * pages back through the history that the server keeps.
 */
public class ChatPresenter<T extends IChatView> extends BasePresenter<T> implements IChatPresenter {
    /**
     * Cap on images picked in one go, handed to the view through getMaxImageSelectCount.
     */
    private static final int MAX_IMAGE_SELECT_COUNT = 9;
    private static final int PAGE_SIZE = 20;

    private final ChatViewData mChatViewData;
    private final KnowledgeViewData mKnowledgeViewData;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private MediaPlayer mMediaPlayer;
    /**
     * Count of history pages loaded so far. At 0 nothing has loaded yet, and getMoreData asks for
     * the page after this one.
     */
    private int mPageIndex;
    /**
     * Starts true so the first request is made. After that it reflects whether the last page came
     * back full.
     */
    private boolean mHasMoreData = true;

    public ChatPresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        mChatViewData = chatViewData;
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void initData() {
        Session session = mView.getSession();
        if (session == null) {
            return;
        }
        setCurrentSessionId(session.id);
        util().socketManager().clearUnread(session);
        util().socketManager().clearNotification(session.id);
        // Only the first call loads history. Repeated calls keep what is already shown and just
        // re-register the session.
        if (mPageIndex == 0) {
            getMoreData(session.id);
        }
    }

    @Override
    public void cancelRequest() {
        // clear() unsubscribes every pending request but leaves the composite usable for later
        // requests.
        mSubscriptions.clear();
        releasePlayer();
    }

    @Override
    public void destroy() {
        cancelRequest();
        // With no current session set, the socket manager no longer treats this conversation as
        // the one open.
        util().socketManager().setCurrentSession(null);
        super.destroy();
    }

    private void send(SessionMsgEntity msg) {
        // toBlocking().first() waits on the calling thread for the local lookup before sending.
        if (mChatViewData.getSession(mView.getSession().id).toBlocking().first() == null) {
            // a new chat is listed (its draft kept) until the server's list, reloaded once it has
            // the message, fills it in
            mChatViewData.saveSession(mView.getSession());
        }
        // New messages pass true. The resend paths below pass false for a message that is already
        // shown.
        util().socketManager().sendMessage(msg, true, mView.getSession().id);
    }

    @Override
    public void sendMessage(SessionMsgEntity msg, boolean isOriginPhoto, String otherImgPath) {
        if (msg != null) {
            send(msg);
        }
        if (!TextUtils.isEmpty(otherImgPath)) {
            send(util().socketManager().generatePicMessage(mView.getSession(), otherImgPath, isOriginPhoto));
        }
    }

    @Override
    public void sendMessage(SessionMsgEntity msg, List<String> imgList, boolean isOriginPhoto, String sessionId) {
        ISocketManager socketManager = util().socketManager();
        if (imgList != null) {
            for (String path : imgList) {
                SessionMsgEntity picMessage = socketManager.generatePicMessage(mView.getSession(), path, isOriginPhoto);
                socketManager.sendMessage(picMessage, true, sessionId);
            }
        }
        if (msg != null) {
            socketManager.sendMessage(msg, true, sessionId);
        }
    }

    @Override
    public void getMoreData(String sessionId) {
        // Asks for page mPageIndex + 1. The index moves forward only on a successful reply, so a
        // failed request asks for the same page again next time.
        mSubscriptions.add(mChatViewData.getMessageList(sessionId, mPageIndex + 1, PAGE_SIZE)
                .compose(this.<List<SessionMsgEntity>>bindToDestroyEvent())
                .compose(RxUtil.<List<SessionMsgEntity>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onNext(List<SessionMsgEntity> messages) {
                        mPageIndex++;
                        for (SessionMsgEntity message : messages) {
                            if (message.iswd && message.msg != null) {
                                message.msg.con = getString(R.string.message_revoked);
                            }
                        }
                        // A full page means more may follow. 20 messages give true and 7 give
                        // false. When the history is an exact multiple of 20, one more request
                        // comes back empty before this turns false.
                        mHasMoreData = messages.size() == PAGE_SIZE;
                        mView.addHistory(messages);
                    }
                }));
    }

    @Override
    public void setCurrentSessionId(String sessionId) {
        util().socketManager().setCurrentSession(sessionId);
    }

    @Override
    public void getLatestSuccessMessage(String currMsgId, String referId) {
        // Messages are only those of this screen; the newest one is already shown.
        mView.hideLoading();
    }

    @Override
    public void getFaultMessage(int position, String currMsgId, String referId) {
        SessionMsgEntity message = mView.getMessage(position);
        // Resends only if the message at that position still has the expected id, so a list that
        // has shifted does not resend a different message.
        if (message != null && TextUtils.equals(message.id, currMsgId)) {
            util().socketManager().sendMessage(message, false, mView.getSession().id);
            mView.refreshMessage(message);
        }
    }

    @Override
    public void deleteMessage(SessionMsgEntity message) {
        mView.removeMessage(message);
    }

    @Override
    public void getReferMsg(String referId, ArrayList<SessionMsgEntity> tmpItems) {
        if (tmpItems != null) {
            for (SessionMsgEntity item : tmpItems) {
                mView.addMessage(item);
            }
        }
    }

    @Override
    public void initGroupDetail(boolean requestRefresh) {
    }

    @Override
    public void getUserRootExist(SessionMsgEntity msg) {
    }

    @Override
    public void addMembers(List<Contact> members) {
        Session session = mView.getSession();
        if (members == null || members.isEmpty() || session == null) {
            return;
        }
        List<String> memberIds = new ArrayList<>();
        // In a private chat, the session id itself is added to the member ids ahead of the picked
        // contacts.
        if (session.type == Session.Type.PRIVATE) {
            memberIds.add(session.id);
        }
        for (Contact contact : members) {
            memberIds.add(contact.contactId);
        }
        mSubscriptions.add(mChatViewData.createGroupForChat(memberIds)
                .compose(this.<GroupDetail>bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>applyAsySchedulers())
                .compose(RxUtil.<GroupDetail>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        // The chat list is told to reload so it shows the new group. The group
                        // chat is then opened with a Session built from the server's reply.
                        MDEventBus.getBus().post(new EventChatListReload());
                        Session session = new Session();
                        session.id = groupDetail.groupId;
                        session.name = groupDetail.groupName;
                        session.type = Session.Type.GROUP;
                        session.avatar = groupDetail.avatar;
                        mView.gotoGroupChat(session);
                    }
                }));
    }

    @Override
    public int getMaxImageSelectCount() {
        return MAX_IMAGE_SELECT_COUNT;
    }

    @Override
    public void addMemberFromInvitation(Contact entity) {
        List<Contact> members = new ArrayList<>();
        members.add(entity);
        addMembers(members);
    }

    @Override
    public boolean hasMoreData() {
        return mHasMoreData;
    }

    @Override
    public int getGroupMemberCount() {
        return 0;
    }

    @Override
    public void updateDraft(Editable text, boolean isGroupLink, String sessionId, String sessionName,
                            String sessionIcon, boolean isGroup) {
        // Stays empty when the input is empty or building the JSON fails, so an empty draft is
        // stored for the session. Otherwise the draft is a JSON object with content, name, icon
        // and isGroup.
        String draft = "";
        if (text != null && text.length() > 0) {
            try {
                JSONObject json = new JSONObject();
                json.put("content", text.toString());
                json.put("name", sessionName);
                json.put("icon", sessionIcon);
                json.put("isGroup", isGroup);
                draft = json.toString();
            } catch (JSONException e) {
                L.e(e);
            }
        }
        mChatViewData.updateDraft(sessionId, draft);
        // Posted after storing, so whoever listens reads the updated draft.
        MDEventBus.getBus().post(new EventSessionDraftChanged());
    }

    @Override
    public void updateRevokeMessage(String msgId) {
        mChatViewData.updateRevokeMessage(msgId, getString(R.string.message_revoked));
    }

    @Override
    public void withdrawGroupMessage(SessionMsgEntity message, String sessionId, String sessionName, int count) {
        // Withdraws through the socket, stores the revoked notice locally, then takes the message
        // off the screen.
        util().socketManager().withdrawGroupMessage(message, message.id, sessionId, message.id, count);
        updateRevokeMessage(message.id);
        mView.removeMessage(message);
    }

    @Override
    public void withdrawUserMessage(SessionMsgEntity message, String sessionId, int count) {
        util().socketManager().withdrawUserMessage(message, message.id, sessionId, message.id, count);
        updateRevokeMessage(message.id);
        mView.removeMessage(message);
    }

    @Override
    public void loadAtMsgData(String sessionIds, List<SessionMsgEntity> messageList) {
    }

    @Override
    public void loadMessageWhenSocketReConnect(String msgId, String sessionId, SessionMsgEntity msg) {
        // Only messages whose sendStatus is negative are resent, passing false as the other
        // resends do, and the view then redraws them.
        if (msg != null && msg.sendStatus < 0) {
            util().socketManager().sendMessage(msg, false, sessionId);
            mView.refreshMessage(msg);
        }
    }

    @Override
    public void loadUnReadMsgData(String sessionId) {
        util().socketManager().clearNotification(sessionId);
    }

    @Override
    public void sendLocalVideo(SessionMsgEntity msg, String path) {
        // Goes through send(), so a chat not yet stored locally is saved before the video message
        // is sent.
        if (msg != null) {
            send(msg);
        }
    }

    @Override
    public Observable<Node> getNode(String nodeId) {
        return mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(this.<Node>bindToDestroyEvent())
                .compose(RxUtil.<Node>applyAsySchedulers())
                .compose(RxUtil.<Node>commonWithDialog(mView));
    }

    @Override
    public void playAudio(SessionMsgEntity entity) {
        // The current player is released before the entity is checked, so even a message without a
        // playable url stops the voice already playing.
        releasePlayer();
        if (entity == null || entity.msg == null || entity.msg.fileEntity == null || TextUtils.isEmpty(entity.msg.fileEntity.url)) {
            return;
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(entity.msg.fileEntity.url);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mView.onVoicePlayedCompletion();
                    // The player is released once playback ends, so a finished player is not kept.
                    releasePlayer();
                }
            });
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    mView.onVoicePlayedStart();
                }
            });
            mMediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            L.e(e);
            releasePlayer();
        }
    }

    /**
     * The field is nulled after release, so later calls see no player and calling this twice does
     * nothing more.
     */
    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
