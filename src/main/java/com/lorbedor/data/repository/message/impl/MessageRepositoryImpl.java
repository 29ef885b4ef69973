/*
 * Implements the inbox repository by forwarding each call to the message service obtained from the
 * shared API proxy, with the session token from the global entity placed ahead of the caller's
 * arguments. Nothing is cached or transformed here; each method returns the Observable the service
 * gives back.
 */
package com.lorbedor.data.repository.message.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.message.IMessageService;
import com.lorbedor.data.repository.message.IMessageRepository;

import java.util.List;

import rx.Observable;

public class MessageRepositoryImpl implements IMessageRepository {

    /**
     * Source of the typed network service; every repository method asks it again rather than
     * keeping a service reference.
     */
    private final ApiServiceProxy mApiServiceProxy;
    /**
     * Shared session state; only its token is read here.
     */
    private final GlobalEntity mGlobalEntity;

    public MessageRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Looks the service up through the proxy on every call, and all six repository methods go
     * through this single place.
     */
    private IMessageService getMessageService() {
        return mApiServiceProxy.getProxy(IMessageService.class);
    }

    @Override
    public Observable<List<MessageSystem>> getInboxSystemMessage(int loadType, boolean onlyUnread, boolean onlyFavorite, String keywords, int pageIndex, int pageSize) {
        // The token is read when this method is called, not on subscribe, so an Observable built
        // before a login or logout carries the token that was current then.
        return getMessageService().getInboxSystemMessage(mGlobalEntity.getToken(), loadType, onlyUnread, onlyFavorite, keywords, pageIndex, pageSize);
    }

    @Override
    public Observable<List<MessagePost>> getInboxPostMessage(int loadType, boolean onlyUnread, boolean onlyFavorite, String keywords, int pageIndex, int pageSize) {
        return getMessageService().getInboxPostMessage(mGlobalEntity.getToken(), loadType, onlyUnread, onlyFavorite, keywords, pageIndex, pageSize);
    }

    @Override
    public Observable<List<MessageTask>> getInboxTaskMessage(int loadType, boolean onlyUnread, boolean onlyFavorite, String keywords, int pageIndex, int pageSize) {
        return getMessageService().getInboxTaskMessage(mGlobalEntity.getToken(), loadType, onlyUnread, onlyFavorite, keywords, pageIndex, pageSize);
    }

    @Override
    public Observable<Void> updateInboxMessageFavorite(String messageId, boolean favorite) {
        return getMessageService().updateInboxMessageFavorite(mGlobalEntity.getToken(), messageId, favorite);
    }

    @Override
    public Observable<List<MessageExamine>> getInboxExamineMessage(int loadType, boolean onlyUnread, boolean onlyFavorite, String keywords, int pageIndex, int pageSize) {
        return getMessageService().getInboxExamineMessage(mGlobalEntity.getToken(), loadType, onlyUnread, onlyFavorite, keywords, pageIndex, pageSize);
    }

    @Override
    public Observable<List<MessageSchedule>> getInboxScheduleMessage(int pageIndex, int pageSize, int loadType, boolean favorite, boolean unread) {
        // Passes pageIndex and pageSize before loadType, following this method's own parameter
        // order rather than that of the other list queries.
        return getMessageService().getInboxScheduleMessage(mGlobalEntity.getToken(), pageIndex, pageSize, loadType, favorite, unread);
    }
}
