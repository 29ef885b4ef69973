/*
 * Holds a group repository supplied through injection; the class adds no operations of its own
 * beyond what BaseViewData provides.
 */
package com.lorbedor.domain.viewdata.group;

import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import javax.inject.Inject;

/**
 * Members of a group.
 */
public class GroupMemberViewData extends BaseViewData {

    private final IGroupRepository mGroupRepository;

    @Inject
    public GroupMemberViewData(IGroupRepository groupRepository) {
        mGroupRepository = groupRepository;
    }
}
