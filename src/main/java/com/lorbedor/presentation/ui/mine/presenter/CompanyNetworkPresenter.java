/*
 * Refreshes the user's company list through CompanyViewData.refreshCompanies and displays it,
 * switching an empty-state view on or off. The request is bound to the destroy event, runs on
 * RxUtil's async schedulers, and is wrapped by RxUtil.common with the view.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyNetworkView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class CompanyNetworkPresenter<T extends ICompanyNetworkView> extends BasePresenter<T> implements ICompanyNetworkPresenter {
    private final CompanyViewData mCompanyViewData;

    public CompanyNetworkPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void loadCompanyList() {
        mCompanyViewData.refreshCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>common(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // A null list and an empty list both show the empty view, and any other
                        // list hides it. For example, an empty list leads to showEmptyView
                        // followed by renderCompanyList(empty).
                        if (companies == null || companies.isEmpty()) {
                            mView.showEmptyView();
                        } else {
                            mView.hideEmptyView();
                        }
                        // This runs in every case, even when companies is null, so the view's
                        // renderCompanyList must cope with null.
                        mView.renderCompanyList(companies);
                    }
                });
    }
}
