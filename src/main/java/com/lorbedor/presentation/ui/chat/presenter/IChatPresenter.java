/*
 * Declares the operations of a single chat screen: setup and request cancellation, sending images,
 * image lists and local videos, paging older messages, finding neighbouring sent or failed
 * messages, deleting, forwarding and withdrawing messages, group member management, drafts, and
 * reloading messages after a socket reconnect or for unread and at-mention data.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.text.Editable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import java.util.ArrayList;
import java.util.List;

public interface IChatPresenter extends IChatBasePresenter {

    void initData();

    void cancelRequest();

    /**
     * 发送图片消息
     *
     * @param isOriginPhoto
     */
    void sendMessage(SessionMsgEntity msg, boolean isOriginPhoto, String otherImgPath);
    /*
     @param
     imgList 添加的图片信息
     @param
     isOriginPhoto
     sessionId
      */
    void sendMessage(SessionMsgEntity msg, List<String> imgList, boolean isOriginPhoto, String sessionId);

    /**
     * 加载更多数据
     *
     * @param sessionId
     */
    void getMoreData(String sessionId);

    /**
     * 设置当前会话Id
     *
     * @param sessionId
     */
    void setCurrentSessionId(String sessionId);

    /**
     * 重新获取当前消息的上一条发送成功的数据
     *
     * @param currMsgId
     */
    void getLatestSuccessMessage(String currMsgId, String referId);

    /**
     * 重新获取当前消息的下一条发送失败的消息id
     *
     * @param currMsgId
     */
    void getFaultMessage(int position, String currMsgId, String referId);


    /**
     * Takes the whole message entity rather than an id.
     */
    void deleteMessage(SessionMsgEntity message);


    /**
     * 获取转发消息
     *
     * @param referId
     */
    void getReferMsg(String referId, ArrayList<SessionMsgEntity> tmpItems);

    /**
     * 初始化当前session的群组成员
     */
    void initGroupDetail(boolean requestRefresh);

    void getUserRootExist(SessionMsgEntity msg);

    /**
     * 添加新成员
     */
    void addMembers(List<Contact> memebers);

    /**
     * 获取最大的图片选择数量
     *
     * @return
     */
    int getMaxImageSelectCount();

    /**
     * 添加成员从邀请链接
     */
    void addMemberFromInvitation(Contact entity);

    /**
     * 是否还有更多数据
     */
    boolean hasMoreData();

    /**
     * 获取群组成员数量
     */
    int getGroupMemberCount();
    /**
     * 更新草稿信息
     *
     * @param text
     * @param isGroupLink
     * @param sessionId
     * @param sessionName
     * @param sessionIcon
     * @param isGroup
     */
    void updateDraft(Editable text, boolean isGroupLink, String sessionId, String sessionName,
                     String sessionIcon, boolean isGroup);

    /**
     * Takes only a message id, unlike the withdraw methods, which also need the session and a
     * count.
     */
    void updateRevokeMessage(String msgId);
    /**
     * 撤回群组消息
     */
    void withdrawGroupMessage(SessionMsgEntity message, String sessionId, String sessionName, int count);
    /**
     * 撤回用户消息
     */
    void withdrawUserMessage(SessionMsgEntity message, String sessionId, int count);

    void loadAtMsgData(String sessionIds, final List<SessionMsgEntity> messageList);

    /**
     * Takes both the message id and its entity, together with the session id.
     */
    void loadMessageWhenSocketReConnect(String msgId,String sessionId,SessionMsgEntity msg);

    void loadUnReadMsgData(String sessionId);
    /**
     * 发送本地视频
     */
    void sendLocalVideo(SessionMsgEntity msg, String path);
}
