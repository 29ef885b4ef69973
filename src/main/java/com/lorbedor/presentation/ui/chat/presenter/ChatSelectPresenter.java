/*
 * Lists the local chat sessions for a pick-and-send screen and sends shared content to the
 * sessions chosen. onFetchListData returns every matching session on the first page and an empty
 * list after that, so load-more stops after one page. The word from setSearchWord applies to the
 * next fetch. Each send method loops over the sessions, sending attachments or cards first and
 * text after, then tells the view once. createChat makes a group from the picked contacts and
 * hands it to the view as a single selection.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.MsgCard;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.chat.vm.SessionVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.view.IChatSelectView;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.socket.ISocketManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

/**
 * Lists the local chat sessions (filtered by the search word) and sends shared content to the
 * chosen ones.
 */
public class ChatSelectPresenter extends BaseLoadMorePresenter<IChatSelectView, SessionVM> implements IChatSelectPresenter {
    /**
     * Upper bound on the sessions read from the local store in the single fetch.
     */
    private static final int MAX_SESSION_COUNT = 500;

    private final ChatViewData mChatViewData;
    private String mSearchWord;

    public ChatSelectPresenter(ChatViewData chatViewData) {
        mChatViewData = chatViewData;
    }

    @Override
    public Observable<List<SessionVM>> onFetchListData() {
        // Everything arrives with page 1. An empty list for any later page ends loading.
        if (getPage() > 1) {
            return Observable.just((List<SessionVM>) new ArrayList<SessionVM>());
        }
        // The word is captured when the request is built, so a later setSearchWord does not change
        // a request already made.
        final String word = mSearchWord;
        return mChatViewData.getChatListFromLocal(MAX_SESSION_COUNT)
                .map(new Func1<List<Session>, List<SessionVM>>() {
                    @Override
                    public List<SessionVM> call(List<Session> sessions) {
                        List<SessionVM> items = new ArrayList<>();
                        if (sessions != null) {
                            for (Session session : sessions) {
                                // System sessions are never offered as targets.
                                if (session.isSysType()) {
                                    continue;
                                }
                                // Case-insensitive substring match on the name: "team" keeps "Dev
                                // Team". While a word is set, sessions without a name are dropped.
                                if (!TextUtils.isEmpty(word) && (session.name == null
                                        || !session.name.toLowerCase(Locale.getDefault()).contains(word.toLowerCase(Locale.getDefault())))) {
                                    continue;
                                }
                                SessionVM vm = new SessionVM();
                                vm.setData(session);
                                items.add(vm);
                            }
                        }
                        return items;
                    }
                })
                .compose(RxUtil.<List<SessionVM>>applyAsySchedulers());
    }

    @Override
    public void setSearchWord(String s) {
        mSearchWord = s;
    }

    @Override
    public void createChat(List<Contact> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        List<String> memberIds = new ArrayList<>();
        for (Contact contact : list) {
            memberIds.add(contact.contactId);
        }
        // Only the picked contacts become members; unlike ChatPresenter.addMembers, no session id
        // is added.
        mChatViewData.createGroupForChat(memberIds)
                .compose(this.<GroupDetail>bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>applyAsySchedulers())
                .compose(RxUtil.<GroupDetail>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        MDEventBus.getBus().post(new EventChatListReload());
                        // The locally stored session is preferred. If the store does not have it
                        // yet, one is built from the reply.
                        Session session = util().socketManager().getSessionFromLocal(groupDetail.groupId);
                        if (session == null) {
                            session = new Session();
                            session.id = groupDetail.groupId;
                            session.name = groupDetail.groupName;
                            session.type = Session.Type.GROUP;
                            session.avatar = groupDetail.avatar;
                        }
                        mView.selectSingleSession(session);
                    }
                });
    }

    @Override
    public void sendShareMessage(ArrayList<Session> sessionList, String message, ArrayList<File> attachmentList, boolean isOriginPhoto) {
        ISocketManager socketManager = util().socketManager();
        // For each session, attachments go first in list order, then the text.
        for (Session session : sessionList) {
            if (attachmentList != null) {
                for (File file : attachmentList) {
                    String path = file.getAbsolutePath();
                    // Image or file is decided by the file extension alone.
                    if (isImage(path)) {
                        socketManager.sendMessage(socketManager.generatePicMessage(session, path, isOriginPhoto), true, session.id);
                    } else {
                        socketManager.sendMessage(socketManager.generateFileMessage(session, path), true, session.id);
                    }
                }
            }
            sendText(socketManager, session, message);
        }
        // Called once, after messages have been handed to the socket manager for every session.
        mView.shareSuccess(sessionList);
    }

    @Override
    public void sendChatMessage(ArrayList<Session> sessionList, String gid, FileDispatchEntity fileDispatchEntity) {
        ISocketManager socketManager = util().socketManager();
        for (Session session : sessionList) {
            // A knowledge node becomes a card whose md kind is folder or file according to the
            // node type. Without a node, a file entity from the preview model is sent as a message
            // instead.
            if (fileDispatchEntity != null && fileDispatchEntity.mNode != null) {
                SessionMsgEntity card = socketManager.generateCardMessage(session, fileDispatchEntity.mNode.node_id,
                        fileDispatchEntity.getName(), null);
                card.msgCard.md = fileDispatchEntity.mNode.type == Node.TYPE_FOLDER ? MsgCard.MDType.KCFOLDER : MsgCard.MDType.KCFILE;
                socketManager.sendMessage(card, true, session.id);
            } else if (fileDispatchEntity != null && fileDispatchEntity.mPreviewModel.getMsgFileEntity() != null) {
                socketManager.sendMessage(socketManager.generateMessageFromMsgFileEntity(session,
                        fileDispatchEntity.mPreviewModel.getMsgFileEntity()), true, session.id);
            }
            // gid is sent as text after the card, and only when it is not empty.
            sendText(socketManager, session, gid);
        }
        mView.sendSelectSuccessEvent(sessionList);
        mView.finishView();
    }

    @Override
    public void sendShareLinkMessage(ArrayList<Session> sessionList, String message, String url, String name) {
        // Callers pass the shared text third and the link fourth.
        ISocketManager socketManager = util().socketManager();
        for (Session session : sessionList) {
            // Link card first, then the accompanying text.
            socketManager.sendMessage(socketManager.generateLinkCardMessage(session, url, name), true, session.id);
            sendText(socketManager, session, message);
        }
        mView.shareSuccess(sessionList);
    }

    @Override
    public void sendShareTextMessage(ArrayList<Session> sessionList, String message, String buzId) {
        ISocketManager socketManager = util().socketManager();
        for (Session session : sessionList) {
            // buzId goes first, then message, each as its own text message. Either is skipped when
            // empty.
            sendText(socketManager, session, buzId);
            sendText(socketManager, session, message);
        }
        mView.shareSuccess(sessionList);
    }

    private void sendText(ISocketManager socketManager, Session session, String text) {
        // Null or empty text sends nothing.
        if (!TextUtils.isEmpty(text)) {
            socketManager.sendMessage(socketManager.generateTextMessage(session, text), true, session.id);
        }
    }

    private static boolean isImage(String path) {
        // Lower-cased first, so "IMG.JPG" counts as an image; any extension not listed counts as a
        // file.
        String lower = path.toLowerCase(Locale.getDefault());
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".bmp") || lower.endsWith(".webp");
    }
}
