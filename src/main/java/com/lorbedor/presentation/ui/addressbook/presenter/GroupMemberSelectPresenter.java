package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberSelectView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

/**
 * Fetches a group's member contacts for the selection view and passes each emitted list to
 * updateGroupMember. It depends only on GroupViewData and shows a dialog while loading.
 */
public class GroupMemberSelectPresenter<T extends IGroupMemberSelectView> extends BasePresenter<T> implements IGroupMemberSelectPresenter {
    private final GroupViewData mGroupViewData;

    public GroupMemberSelectPresenter(GroupViewData groupViewData) {
        mGroupViewData = groupViewData;
    }

    @Override
    public void getGroupMember(String groupId) {
        // The chain is bound to the destroy event, scheduled through applyAsySchedulers, and
        // wrapped by commonWithDialog, which drives the view while the request runs.
        mGroupViewData.getGroupMember(groupId)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        // Receives each list as it is emitted and forwards it unchanged to the
                        // view.
                        mView.updateGroupMember(contacts);
                    }
                });
    }
}
