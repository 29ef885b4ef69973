/*
 * Lists the operations the home screen calls on its presenter: navigation setup, logout, starting
 * a group chat, loading chats and companies, inviting colleagues and refreshing the unread-message
 * count.
 */
package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

public interface IHomePresenter extends IPresenter {
    void initData();

    void logout();

    void createChat(List<Contact> members);

    Observable<List<Session>> getChatList();

    void getCompanyList();

    void inviteColleague(String companyId, List<Contact> contactList);

    void putCompanyToPreference();

    void getSessionNotifyCount();
}
