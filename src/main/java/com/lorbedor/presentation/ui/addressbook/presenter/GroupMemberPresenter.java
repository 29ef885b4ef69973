package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

/**
 * Loads the member contacts of one group and hands them to the view's updateGroupMember. Of its
 * three view-data dependencies, only mGroupViewData is used by the code shown. Requests show a
 * dialog through commonWithDialog and end with the presenter's destroy event.
 */
public class GroupMemberPresenter<T extends IGroupMemberView> extends BasePresenter<T> implements IGroupMemberPresenter {
    private final GroupViewData mGroupViewData;
    private final GroupMemberViewData mGroupMemberViewData;
    private final InvitationViewData mInvitationViewData;

    public GroupMemberPresenter(GroupViewData groupViewData, GroupMemberViewData groupMemberViewData, InvitationViewData invitationViewData) {
        mGroupViewData = groupViewData;
        mGroupMemberViewData = groupMemberViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void getGroupMember(String groupId) {
        // The groupId is passed as is to getGroupMember. The compose steps run in order: lifecycle
        // binding, scheduling, then the dialog and error handling tied to mView.
        mGroupViewData.getGroupMember(groupId)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        // Each emitted list goes to the view unchanged, so a list emitted a second
                        // time replaces the first.
                        mView.updateGroupMember(contacts);
                    }
                });
    }
}
