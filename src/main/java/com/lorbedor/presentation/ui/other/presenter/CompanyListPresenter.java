/*
 * Loads companies for the attached ICompanyListView. It calls CompanyViewData.getCompaniesWithMine
 * with the given name and composes the result with RxUtil.commonWithDialog for the view and then
 * with bindToDestroyEvent. Each emitted list goes to renderCompanies, and any error goes to
 * showError.
 */
package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.other.view.ICompanyListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class CompanyListPresenter<T extends ICompanyListView> extends BasePresenter<T> implements ICompanyListPresenter {
    private final CompanyViewData mCompanyViewData;

    public CompanyListPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void loadCompanies(String mineCompanyName) {
        mCompanyViewData.getCompaniesWithMine(mineCompanyName)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mView.renderCompanies(companies);
                    }
                });
    }
}
