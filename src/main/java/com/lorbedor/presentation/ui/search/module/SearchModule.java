/*
 * Declares how the search screen's presenter is made: a single provider method builds a
 * SearchPresenter from search, company and contact view data plus a ContactPatch, and its
 * PerActivity scope is honored by the component caching the result.
 */
package com.lorbedor.presentation.ui.search.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;
import com.lorbedor.presentation.ui.search.presenter.SearchPresenter;

import dagger.Provides;

@dagger.Module
public class SearchModule {

    /**
     * The component supplies each argument from its own provider and wraps this method so it runs
     * once per component.
     */
    @Provides
    @PerActivity
    ISearchPresenter provideGlobalSearchPresenter(SearchViewData searchViewData,
                                                  CompanyViewData companyViewData,
                                                  ContactViewData contactViewData,
                                                  ContactPatch contactPatch) {
        return new SearchPresenter(searchViewData, companyViewData, contactViewData, contactPatch);
    }
}
