/*
 * Loads the companies for the folder picker's host, including a personal entry labelled with the
 * localized "my file" string. The result is cached in mCompanies and the view is told to
 * loadCompanies. The view then pulls the list through getLocalCompaniesData, so it must not read
 * before that callback.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectFolderPresenter<T extends ISelectFolderView> extends BasePresenter<T> implements ISelectFolderPresenter {
    private final KnowledgeViewData mKnowledgeViewData;
    private final CompanyViewData mCompanyViewData;
    /**
     * Same instance on every call to getLocalCompaniesData; each load empties and refills it.
     */
    private final List<Company> mCompanies = new ArrayList<>();

    public SelectFolderPresenter(KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        mKnowledgeViewData = knowledgeViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompaniesFromDb() {
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.my_file))
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // Clearing before addAll makes a reload replace the old entries instead of
                        // duplicating them.
                        mCompanies.clear();
                        // companies must be non-null here, since addAll on null throws
                        // NullPointerException.
                        mCompanies.addAll(companies);
                        mView.loadCompanies();
                    }
                });
    }

    @Override
    public List<Company> getLocalCompaniesData() {
        // Returns the live cache, so callers see later reloads in place.
        return mCompanies;
    }
}
