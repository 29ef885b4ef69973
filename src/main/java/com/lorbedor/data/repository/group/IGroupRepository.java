package com.lorbedor.data.repository.group;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;

import java.util.List;

import rx.Observable;

/**
 * Groups of colleagues and group chats on the server.
 */
public interface IGroupRepository {

    /**
     * Creates a group chat of the current user and the given accounts.
     */
    Observable<GroupDetail> createGroup(List<String> memberIds);

    Observable<List<Group>> getAllGroup(String companyId);

    Observable<List<Contact>> getGroupMembers(String groupId);
}
