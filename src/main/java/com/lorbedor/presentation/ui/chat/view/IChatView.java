/*
 * Contract for the conversation screen that ChatPresenter drives, plus the bus and picker events
 * that screen handles. The presenter reads the session and messages through it and pushes back
 * history, new or resent messages, removals and the group chat to open. The presenter treats a
 * null session as nothing to load. The many onEvent and onResult methods take the event objects
 * unchanged.
 */
package com.lorbedor.presentation.ui.chat.view;

import java.util.List;

import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.ui.chat.event.EventChatMemberAtSelected;
import com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventVoiceAsRead;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.task.event.EventShareTaskSelected;

/**
 * One conversation: its messages, the input box and the screens it opens.
 */
public interface IChatView extends IChatBaseView {
    Session getSession();

    /**
     * ChatPresenter.getReferMsg calls this once for each item it is given.
     */
    void addMessage(SessionMsgEntity message);

    /**
     * Puts earlier messages (oldest first) before those shown, leaving out those already shown.
     */
    void addHistory(List<SessionMsgEntity> messages);

    /**
     * Used after a delete and after a withdraw, once the revoked notice is stored.
     */
    void removeMessage(SessionMsgEntity message);

    /**
     * Called after a message is resent, so its send state is redrawn.
     */
    void refreshMessage(SessionMsgEntity message);

    /**
     * May return null. ChatPresenter checks both null and the message id before resending.
     */
    SessionMsgEntity getMessage(int position);

    /**
     * Receives a Session built from a newly created group, typed as a group.
     */
    void gotoGroupChat(Session session);

    void onEventChatMessageStatusChanged(EventMessageStatusChanged event);

    void onEventMessageWithdraw(EventMessageWithdraw event);

    void onEventNewMessageWithdraw(NewWithdrawUserMessageEntity event);

    void onEventGroupMessageWithdraw(EventGroupMessageWithdraw event);

    void onEventNewGroupMessageWithdraw(NewWithDrawGroupMessageEntity event);

    void onEventChatMessageUploadProgressUpdated(EventChatMessageUploadProgressUpdated event);

    void onEventMessageReceived(EventMessageReceived event);

    void onEventGroupMessageReceived(EventGroupMessageReceived event);

    void onEventChatMemberAtSelected(EventChatMemberAtSelected event);

    void onImageSelectResultEvent(ImageSelectResultEvent event);

    void onFileSelectResultEvent(FileSelectResultEvent event);

    void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event);

    void onSelectNodeSelectResultEvent(NodeSelectResultEvent event);

    void onEventShareTaskSelected(EventShareTaskSelected event);

    void onSendPostResultEvent(SendPostResultEvent event);

    void onScheduleSelectEvent(ScheduleSelectEvent event);

    void onContactSelectResultEvent(ContactSelectResultEvent event);

    void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event);

    void onEventVoiceAsRead(EventVoiceAsRead event);
}
