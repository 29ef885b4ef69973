/*
 * Fetches chat sessions, a session's message pages and connection debug data by calling the chat
 * service obtained from ApiServiceProxy and adding the token held by GlobalEntity. The token is
 * read when each method is called, not when the returned Observable is subscribed, so an
 * Observable built before a sign-in change still carries the old token.
 */
package com.lorbedor.data.repository.chat.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.net.chat.IChatService;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.chat.IChatRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Chat sessions read from the server.
 */
public class ChatRepositoryImpl implements IChatRepository {

    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    @Inject
    public ChatRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Asks the proxy for the service on every call, and this class keeps no reference of its own.
     */
    private IChatService getChatService() {
        return mApiServiceProxy.getProxy(IChatService.class);
    }

    @Override
    public Observable<List<Session>> getSessionList() {
        return getChatService().getSessionList(mGlobalEntity.getToken());
    }

    @Override
    public Observable<List<SessionMsgEntity>> getMessageList(String sessionId, int pageIndex, int pageSize) {
        return getChatService().getMessageList(mGlobalEntity.getToken(), sessionId, pageIndex, pageSize);
    }

    @Override
    public Observable<DebugInfoData> getDebugInfo() {
        return getChatService().getDebugInfo(mGlobalEntity.getToken());
    }
}
