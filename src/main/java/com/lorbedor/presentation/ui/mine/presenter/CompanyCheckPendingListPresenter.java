/*
 * Drives the list of users awaiting approval in a project. getApprovalUsers fetches that list and
 * hands it to the view. updateProjectContacts asks ContactPatch to refresh the project's contacts.
 * The list request is bound to the presenter's destroy event and shown with a dialog through
 * RxUtil.commonWithDialog. The contacts update only gets RxUtil's async schedulers and an empty
 * SimpleSubscriber, so the view is not told about its outcome.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyCheckPendingListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class CompanyCheckPendingListPresenter<T extends ICompanyCheckPendingListView> extends BasePresenter<T> implements ICompanyCheckPendingListPresenter {
    /**
     * Only page 1 is requested, with this size. Users beyond the first 100 are not fetched by this
     * presenter.
     */
    private static final int PAGE_SIZE = 100;

    private final CompanyViewData mCompanyViewData;
    private final ContactViewData mContactViewData;
    private final ContactPatch mContactPatch;

    public CompanyCheckPendingListPresenter(CompanyViewData companyViewData, ContactViewData contactViewData, ContactPatch contactPatch) {
        mCompanyViewData = companyViewData;
        mContactViewData = contactViewData;
        mContactPatch = contactPatch;
    }

    @Override
    public void getApprovalUsers(String projectId) {
        // This chain adds no applyAsySchedulers step. It runs on whatever schedulers the returned
        // observable and commonWithDialog set up.
        mContactViewData.getApprovalUsers(projectId, 1, PAGE_SIZE)
                .compose(this.<List<GetApprovalUser>>bindToDestroyEvent())
                .compose(RxUtil.<List<GetApprovalUser>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<List<GetApprovalUser>>() {
                    @Override
                    public void onNext(List<GetApprovalUser> users) {
                        // The list goes to the view as received, with no null or empty check here.
                        mView.showApprovalUsers(users);
                    }
                });
    }

    @Override
    public void updateProjectContacts(String projectId) {
        // This call is not bound to the destroy event, so it is not cut short when the presenter
        // is destroyed. Its Boolean result is ignored.
        mContactPatch.executeProjectContactUpdate(projectId)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Boolean>());
    }
}
