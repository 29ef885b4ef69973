package com.lorbedor.domain.viewdata.group;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Groups of a company.
 */
public class GroupViewData extends BaseViewData<Group> {

    private final IGroupRepository mGroupRepository;

    @Inject
    public GroupViewData(IGroupRepository groupRepository) {
        mGroupRepository = groupRepository;
    }

    /**
     * All groups of the company, fetched from the server.
     */
    public Observable<List<Group>> refreshAllGroup(String companyId) {
        return mGroupRepository.getAllGroup(companyId);
    }

    /**
     * The members of a group, fetched from the server.
     */
    public Observable<List<Contact>> getGroupMember(String groupId) {
        return mGroupRepository.getGroupMembers(groupId);
    }
}
