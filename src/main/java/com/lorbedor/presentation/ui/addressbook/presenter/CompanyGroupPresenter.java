package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyGroupView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

/**
 * Loads the groups belonging to one company and passes them to the view's renderGroups. The group
 * and contact view data are both fixed at construction.
 */
public class CompanyGroupPresenter<T extends ICompanyGroupView> extends BasePresenter<T> implements ICompanyGroupPresenter {
    private final GroupViewData mGroupViewData;
    private final ContactViewData mContactViewData;

    public CompanyGroupPresenter(GroupViewData groupViewData, ContactViewData contactViewData) {
        mGroupViewData = groupViewData;
        mContactViewData = contactViewData;
    }

    @Override
    public void loadGroups(String companyId) {
        // The companyId goes straight to refreshAllGroup. The common composer wires the view into
        // the stream, and binding to the destroy event lets the subscription end with the
        // presenter's lifecycle.
        mGroupViewData.refreshAllGroup(companyId)
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>common(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onNext(List<Group> groups) {
                        // Called once for each list the source emits, with the list passed to the
                        // view unchanged.
                        mView.renderGroups(groups);
                    }
                });
    }
}
