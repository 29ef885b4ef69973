/*
 * Each method puts the token read from GlobalEntity at call time in front of the caller's
 * arguments, which go unchanged to the invitation service from ApiServiceProxy. The one exception
 * is that account id lists are joined into a single string.
 */
package com.lorbedor.data.repository.invitation.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.invitation.IInvitationService;
import com.lorbedor.data.repository.invitation.IInvitationRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Invitations made through the server.
 */
public class InvitationRepositoryImpl implements IInvitationRepository {

    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    @Inject
    public InvitationRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * No service reference is kept, so each call asks the proxy again.
     */
    private IInvitationService getInvitationService() {
        return mApiServiceProxy.getProxy(IInvitationService.class);
    }

    @Override
    public Observable<String> getInviteLink(String sourceId, int inviteType, int linkType) {
        return getInvitationService().getInviteLink(mGlobalEntity.getToken(), sourceId, inviteType, linkType);
    }

    @Override
    public Observable<List<Contact>> inviteUserByAccount(String sourceId, int inviteType, String account) {
        // account is not checked for form here and is passed through as one string.
        return getInvitationService().inviteUserByAccount(mGlobalEntity.getToken(), sourceId, inviteType, account);
    }

    @Override
    public Observable<Void> inviteUserByAccountIds(String sourceId, int inviteType, List<String> accountIds) {
        // Ids are comma-joined, so ["7", "9"] is sent as "7,9"; a null list throws inside
        // TextUtils.join before any request exists.
        return getInvitationService().inviteUserByAccountIds(mGlobalEntity.getToken(), sourceId, inviteType, TextUtils.join(",", accountIds));
    }

    @Override
    public Observable<InvitationQrcodeEntity> getQrCodeEntity(String code) {
        return getInvitationService().getQrCodeEntity(mGlobalEntity.getToken(), code);
    }
}
