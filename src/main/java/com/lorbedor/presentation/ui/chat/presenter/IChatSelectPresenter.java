/*
 * Declares the operations of the chat picker: creating a chat from selected contacts, setting a
 * search word, and sending shared text, links, files or dispatch entities to a list of chosen
 * sessions.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface IChatSelectPresenter extends IPresenter {

    void createChat(List<Contact> list);

    /**
     * 转发消息到帐号/群组
     */
    void sendShareMessage(ArrayList<Session> sessionList, String message, ArrayList<File> attachmentList, boolean isOriginPhoto);

    /**
     * Unlike the other send methods, this one carries a group id and a single FileDispatchEntity.
     */
    void sendChatMessage(ArrayList<Session> sessionList, String gid, FileDispatchEntity fileDispatchEntity);

    void sendShareLinkMessage(ArrayList<Session> sessionList, String message, String url, String name);

    void sendShareTextMessage(ArrayList<Session> sessionList, String message, String buzId);

    void setSearchWord(String s);

}
