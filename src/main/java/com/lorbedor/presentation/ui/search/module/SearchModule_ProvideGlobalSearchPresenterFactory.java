/*
 * Adapts SearchModule's presenter method to Dagger's Factory interface. It holds the module and
 * one provider per argument. Each get pulls a value from every provider, passes them in parameter
 * order to provideGlobalSearchPresenter, and rejects a null result. Whether the presenter is
 * reused is decided by whatever wraps this factory; the component shown wraps it in a
 * ScopedProvider.
 */
package com.lorbedor.presentation.ui.search.module;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModule_ProvideGlobalSearchPresenterFactory implements Factory<ISearchPresenter> {
    private final SearchModule module;
    private final Provider<SearchViewData> searchViewDataProvider;
    private final Provider<CompanyViewData> companyViewDataProvider;
    private final Provider<ContactViewData> contactViewDataProvider;
    private final Provider<ContactPatch> contactPatchProvider;

    public SearchModule_ProvideGlobalSearchPresenterFactory(SearchModule module, Provider<SearchViewData> searchViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<ContactViewData> contactViewDataProvider, Provider<ContactPatch> contactPatchProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider goes
        // unnoticed until get dereferences it.
        assert module != null;
        this.module = module;
        assert searchViewDataProvider != null;
        this.searchViewDataProvider = searchViewDataProvider;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
        assert contactPatchProvider != null;
        this.contactPatchProvider = contactPatchProvider;
    }

    @Override
    public ISearchPresenter get() {
        // Arguments must keep the order of the module method's parameters: search, company,
        // contact view data, then the patch.
        ISearchPresenter provided = module.provideGlobalSearchPresenter(searchViewDataProvider.get(), companyViewDataProvider.get(), contactViewDataProvider.get(), contactPatchProvider.get());
        // Guards the non-null contract so a null presenter fails here rather than inside the
        // activity.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point the component uses instead of the constructor, returning the factory as a
     * plain Factory.
     */
    public static Factory<ISearchPresenter> create(SearchModule module, Provider<SearchViewData> searchViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<ContactViewData> contactViewDataProvider, Provider<ContactPatch> contactPatchProvider) {
        return new SearchModule_ProvideGlobalSearchPresenterFactory(module, searchViewDataProvider, companyViewDataProvider, contactViewDataProvider, contactPatchProvider);
    }
}
