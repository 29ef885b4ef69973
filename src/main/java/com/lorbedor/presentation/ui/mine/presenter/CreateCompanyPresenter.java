/*
 * Creates a company from a name, job and email through CompanyViewData.createCompany. It reports
 * the resulting Company to the view. The request is bound to the destroy event, runs on async
 * schedulers and is covered by a dialog.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ICreateCompanyView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class CreateCompanyPresenter<T extends ICreateCompanyView> extends BasePresenter<T> implements ICreateCompanyPresenter {
    private final CompanyViewData mCompanyViewData;

    public CreateCompanyPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void createCompany(String companyName, String job, String email) {
        // The arguments are passed on unchecked. Any validation of empty name or email happens
        // outside this presenter.
        mCompanyViewData.createCompany(companyName, job, email)
                .compose(this.<Company>bindToDestroyEvent())
                .compose(RxUtil.<Company>applyAsySchedulers())
                .compose(RxUtil.<Company>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Company>() {
                    @Override
                    public void onNext(Company company) {
                        // Only an emitted Company triggers success. A stream that completes
                        // without one leaves the view unchanged.
                        mView.createCompanySuccess(company);
                    }
                });
    }
}
