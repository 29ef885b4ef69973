package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;

import java.util.List;

/**
 * The list of chat sessions on the home screen's message tab.
 */
public interface IChatListView extends IBaseView {
    /**
     * hasMore is true when the list filled the page, so more may be loaded.
     */
    void renderChatList(List<Session> sessions, boolean hasMore);

    void showSessionRemoveProgressDialog();

    void hideSessionRemoveProgressDialog();

    void onEventMessageWithdraw(EventMessageWithdraw event);

    void onEventGroupMessageWithdraw(EventGroupMessageWithdraw event);

    void onEventNewMessageWithdraw(NewWithdrawUserMessageEntity entity);

    void onEventNewGroupMessageWithdraw(NewWithDrawGroupMessageEntity entity);
}
