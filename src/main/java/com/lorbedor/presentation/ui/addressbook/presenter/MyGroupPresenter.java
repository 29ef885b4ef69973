/*
 * Fetches the groups through GroupViewData.refreshAllGroup and passes the emitted list to an
 * IMyGroupView without sorting or filtering it.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyGroupView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class MyGroupPresenter<T extends IMyGroupView> extends BasePresenter<T> implements IMyGroupPresenter {
    private final GroupViewData mGroupViewData;
    private final CompanyViewData mCompanyViewData;

    public MyGroupPresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        mGroupViewData = groupViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void loadGroups() {
        // refreshAllGroup is called with null as its only argument. The stream is composed with
        // the destroy binding, the RxUtil schedulers and RxUtil.common with the view, in that
        // order, and then subscribed.
        mGroupViewData.refreshAllGroup(null)
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>common(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onNext(List<Group> groups) {
                        // Each emitted list goes to renderGroups as it is. Unlike the contact list
                        // in MyContactPresenter, it is not sorted first.
                        mView.renderGroups(groups);
                    }
                });
    }
}
