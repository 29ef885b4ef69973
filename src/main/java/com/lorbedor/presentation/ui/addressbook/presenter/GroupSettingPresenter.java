/*
 * Presenter for a group's settings that keeps the group, chat and invitation view-data sources
 * passed to its constructor. It declares no methods of its own, so all its behaviour is inherited
 * from BasePresenter.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The view type stays generic and is bound only to IBaseView. The three references below are final
 * and set once, in the constructor.
 */
public class GroupSettingPresenter<T extends IBaseView> extends BasePresenter<T> implements IGroupSettingPresenter {
    private final GroupViewData mGroupViewData;
    private final ChatViewData mChatViewData;
    private final InvitationViewData mInvitationViewData;

    public GroupSettingPresenter(GroupViewData groupViewData, ChatViewData chatViewData, InvitationViewData invitationViewData) {
        mGroupViewData = groupViewData;
        mChatViewData = chatViewData;
        mInvitationViewData = invitationViewData;
    }
}
