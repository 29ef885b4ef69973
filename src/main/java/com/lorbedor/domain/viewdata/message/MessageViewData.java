/*
 * Thin wrapper over IMessageRepository that supplies the inbox message lists by category and
 * toggles a message's favorite flag. The system, post, task and examine list methods forward the
 * load type, favorite filter and paging, and always fill the repository's extra parameters with
 * true and null. The schedule list instead forwards a caller-supplied unread flag. Only the
 * favorite update touches local state: it writes the new flag back onto the given message once the
 * repository call emits.
 */
package com.lorbedor.domain.viewdata.message;

import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.repository.message.IMessageRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class MessageViewData {

    /**
     * Set once in the constructor and shared by every method.
     */
    private final IMessageRepository mMessageRepository;

    public MessageViewData(IMessageRepository messageRepository) {
        mMessageRepository = messageRepository;
    }

    /**
     * 最近 系统消息列表
     */
    public Observable<List<MessageSystem>> getInboxSystemMessage(int inboxLoadType, boolean isFavorite, int pageIndex, int pageSize) {
        //最近不显示已读
        return mMessageRepository.getInboxSystemMessage(inboxLoadType, true, isFavorite, null, pageIndex, pageSize);
    }

    /**
     * 最近 微博消息列表
     */
    public Observable<List<MessagePost>> getInboxPostMessage(int inboxLoadType, boolean isFavorite, int pageIndex, int pageSize) {
        //最近不显示已读
        return mMessageRepository.getInboxPostMessage(inboxLoadType, true, isFavorite, null, pageIndex, pageSize);
    }

    /**
     * 最近  任务消息列表
     */
    public Observable<List<MessageTask>> getInboxTaskMessage(int inboxLoadType, boolean isFavorite, int pageIndex, int pageSize) {
        //最近不显示已读
        return mMessageRepository.getInboxTaskMessage(inboxLoadType, true, isFavorite, null, pageIndex, pageSize);
    }

    /**
     * 更新消息收藏状态
     */
    public Observable<Void> updateInboxMessageFavorite(final MessageBase messageBase, final boolean isFavorite) {
        // Only messageBase.inboxId is sent; messageBase must be non-null because inboxId is read
        // when this method is called, before anyone subscribes.
        return mMessageRepository.updateInboxMessageFavorite(messageBase.inboxId, isFavorite)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Runs only after the repository emits, so a failed request leaves the
                        // local isFavorite flag unchanged.
                        messageBase.isFavorite = isFavorite;
                    }
                });
    }

    /**
     * 最近  审批消息列表
     */
    public Observable<List<MessageExamine>> getInboxExamineMessage(int inboxLoadType, boolean isFavorite, int pageIndex, int pageSize) {
        //最近不显示已读
        return mMessageRepository.getInboxExamineMessage(inboxLoadType, true, isFavorite, null, pageIndex, pageSize);
    }

    /**
     * 最近  日程消息列表
     */
    public Observable<List<MessageSchedule>> getInboxScheduleMessage(int pageIndex, int pageSize,int inboxLoadType, boolean isFavorite, boolean isUnread) {
        // Paging comes first in this signature, unlike the other list methods, and isUnread is
        // passed through instead of a fixed value.
        return mMessageRepository.getInboxScheduleMessage(pageIndex,pageSize,inboxLoadType,isFavorite,isUnread);
    }
}
