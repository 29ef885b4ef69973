/*
 * Screen contract for picking sessions to share or forward to, in single or multi choice.
 * ChatSelectPresenter fills its list, hands a newly created group to selectSingleSession, and
 * reports sends through shareSuccess or sendSelectSuccessEvent.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks chat sessions to share or forward to.
 */
public interface IChatSelectView extends IBaseLoadMoreView {
    void switchToMultiChoice();

    /**
     * ChatSelectPresenter.createChat passes either the stored session or one it built from the
     * server's group reply.
     */
    void selectSingleSession(Session session);

    void selectMultiSession(ArrayList<Session> sessions);

    void onContactSelectResultEvent(ContactSelectResultEvent event);

    void onGroupSelectResultEvent(GroupSelectResultEvent event);

    void onFileDispatchEvent(EventFileDispatch event);

    /**
     * Called after the chat sends loop, right before finishView.
     */
    void sendSelectSuccessEvent(ArrayList<Session> rows);

    List<Session> getSelectedSessions();

    void shareSuccess(ArrayList<Session> sessions);
}
