/*
 * Declares the session list operations: initial and repeated loads from network or local storage,
 * load-more, session removal and local deletion, sync status, opening a chat, and keeping drafts,
 * names and withdrawn messages current.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.support.v4.app.FragmentActivity;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IPresenter;

import org.json.JSONObject;

public interface IChatListPresenter extends IPresenter {

    void initData();

    /**
     * In ChatListPresenter, showLoading only decides whether a loading view wraps the request; on
     * failure the list is still reloaded from local storage.
     */
    void refreshChatListFromNet(boolean showLoading);

    void refreshChatListFromLocal();

    /**
     * 删除会话
     */
    void removeSession(Session session);

    /**
     * 加载更多的会话
     */
    void loadMreSession();

    /**
     * 设置会话的同步状态
     */
    void setSessionSynchronizeStatus(String serverTime, int synchronizeStatus);
    /**
     * 重置所有会话同步状态
     */
    void resetSessionSynchronizeStatus();

    /**
     * 进入聊天的界面
     * @param session
     */
    void enterChatActivity(FragmentActivity activity, Session session);

    /**
     * 更新草稿信息
     * @param sessionId
     * @param draftJson
     */
    void updateDraft(String sessionId, JSONObject draftJson);

    /**
     * 当撤回本地用户消息时，更新对应草稿中的消息id
     * @param sessionId
     * @param msgId
     */
    void updateDraftWhenRevoke(String sessionId, String msgId);

    /**
     * 更新名称
     * @param gid
     * @param name
     */
    void updateName(String gid, String name);

    /**
     * 根据sessionId查找到session并删除
     * @param sessionId
     */
    void deleteLocalSession(String sessionId);

    /**
     * In ChatListPresenter, a session that is not found is left unchanged and no reload happens.
     */
    void updateRevokeFromMe(String sessionId);

    /**
     * The message id and sender are needed because, besides the session preview, ChatListPresenter
     * also removes msgId from group at-lists and adjusts the draft.
     */
    void updateRevokeFromOther(String sessionId, String msgId, String fromId, String name);
}
