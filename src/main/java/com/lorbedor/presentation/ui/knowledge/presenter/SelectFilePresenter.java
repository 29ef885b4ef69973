/*
 * Loads the company list for the file picker's host and passes it to the view unchanged. The list
 * is requested with the localized "my file" label, which becomes the caption of the personal
 * entry.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class SelectFilePresenter<T extends ISelectFileView> extends BasePresenter<T> implements ISelectFilePresenter {
    private final CompanyViewData mCompanyViewData;

    public SelectFilePresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompanies() {
        // The label is resolved from resources here and passed in, so the personal entry follows
        // the app's language.
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.my_file))
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // No copy is kept in the presenter; the view owns the list it receives.
                        mView.renderCompanies(companies);
                    }
                });
    }
}
