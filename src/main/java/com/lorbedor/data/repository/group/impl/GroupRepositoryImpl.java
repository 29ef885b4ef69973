/*
 * Creates group chats and reads groups and their members by forwarding to the group service from
 * ApiServiceProxy. Each method adds the token that GlobalEntity holds at the moment the method is
 * called.
 */
package com.lorbedor.data.repository.group.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.group.IGroupService;
import com.lorbedor.data.repository.group.IGroupRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Groups read from and created on the server.
 */
public class GroupRepositoryImpl implements IGroupRepository {

    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    @Inject
    public GroupRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Fetched from the proxy on every call rather than held in a field.
     */
    private IGroupService getGroupService() {
        return mApiServiceProxy.getProxy(IGroupService.class);
    }

    @Override
    public Observable<GroupDetail> createGroup(List<String> memberIds) {
        // Member ids go out as one comma-joined string, so ["a", "b"] becomes "a,b"; a null list
        // makes TextUtils.join throw before any request is built.
        return getGroupService().createGroup(mGlobalEntity.getToken(), TextUtils.join(",", memberIds));
    }

    @Override
    public Observable<List<Group>> getAllGroup(String companyId) {
        return getGroupService().getAllGroup(mGlobalEntity.getToken(), companyId);
    }

    @Override
    public Observable<List<Contact>> getGroupMembers(String groupId) {
        return getGroupService().getGroupMembers(mGlobalEntity.getToken(), groupId);
    }
}
