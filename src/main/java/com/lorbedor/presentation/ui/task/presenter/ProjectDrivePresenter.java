/*
 * Fetches the company list through CompanyViewData and passes it to the view's loadCompanies. The
 * view must already be attached before getCompanies is called, because both the composed
 * transformer and the result use mView.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectDriveView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class ProjectDrivePresenter<T extends IProjectDriveView> extends BasePresenter<T> implements
        IProjectDrivePresenter {
    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;

    public ProjectDrivePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompanies() {
        // Each emitted list goes to loadCompanies in a single call. onCompleted and onError have
        // empty bodies, so this subscriber does nothing more when the request ends or fails.
        mCompanyViewData.getCompanies()
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        // The list is passed on as received, with no filtering.
                        mView.loadCompanies(companies);
                    }
                });
    }
}
