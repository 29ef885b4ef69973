package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.FolderMember;

import java.util.List;

/**
 * The edited member list of a share folder that is being created.
 */
public class CreateFolderMemberUpdateEvent {
    public List<FolderMember> mMembers;

    public CreateFolderMemberUpdateEvent(List<FolderMember> members) {
        mMembers = members;
    }
}
