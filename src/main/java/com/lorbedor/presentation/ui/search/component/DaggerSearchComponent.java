/*
 * Builds the object graph that gives SearchActivity its search presenter. The Builder gathers two
 * modules, creating defaults when they are absent, plus a required ApplicationComponent. The
 * constructor then wires every provider once in initialize, in dependency order, because each
 * provider is built from ones assigned before it. Data sources and repositories are fetched from
 * the application component on every get. Search view data, company view data and the presenter
 * are wrapped in ScopedProvider, so each is created once per component instance. inject hands the
 * activity to a members injector that sets its presenter from that scoped provider.
 */
package com.lorbedor.presentation.ui.search.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideSearchViewDataFactory;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.search.SearchActivity_MembersInjector;
import com.lorbedor.presentation.ui.search.module.SearchModule;
import com.lorbedor.presentation.ui.search.module.SearchModule_ProvideGlobalSearchPresenterFactory;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {
    /**
     * Providers that fetch from the application component on each call, with no caching of their
     * own.
     */
    private Provider<ISearchRepository> searchRepositoryProvider;
    /**
     * Scoped providers: the first get creates the value and later calls return that same instance.
     */
    private Provider<SearchViewData> provideSearchViewDataProvider;
    private Provider<ICompanyDataSource> companyDataSourceProvider;
    private Provider<ICompanyRepository> companyRepositoryProvider;
    private Provider<CompanyViewData> provideCompanyRViewDataProvider;
    private Provider<IContactDataSource> contactDataSourceProvider;
    private Provider<IContactRepository> contactRepositoryProvider;
    private Provider<IChatDataSource> chatDataSourceProvider;
    private Provider<ContactViewData> contactViewDataProvider;
    private Provider<ContactPatch> contactPatchProvider;
    private Provider<ISearchPresenter> provideGlobalSearchPresenterProvider;
    /**
     * Applies the presenter provider to a SearchActivity; it is set last in initialize because it
     * depends on every provider above.
     */
    private MembersInjector<SearchActivity> searchActivityMembersInjector;

    private DaggerSearchComponent(Builder builder) {
        // The assert only runs when assertions are enabled; build is the sole caller and always
        // passes itself.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Each anonymous Factory keeps its own reference to the application component and asks it
        // again on every get. A null answer becomes a NullPointerException here instead of
        // reaching dependents.
        this.searchRepositoryProvider = new Factory<ISearchRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ISearchRepository get() {
                ISearchRepository provided = applicationComponent.searchRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // The view data factory takes the module and repository provider, so
        // searchRepositoryProvider must already be assigned.
        this.provideSearchViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideSearchViewDataFactory.create(builder.viewDataModule, searchRepositoryProvider));
        this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ICompanyDataSource get() {
                ICompanyDataSource provided = applicationComponent.companyDataSource();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.companyRepositoryProvider = new Factory<ICompanyRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ICompanyRepository get() {
                ICompanyRepository provided = applicationComponent.companyRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Depends on both the company data source and the company repository providers, which are
        // assigned just above.
        this.provideCompanyRViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));
        this.contactDataSourceProvider = new Factory<IContactDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IContactDataSource get() {
                IContactDataSource provided = applicationComponent.contactDataSource();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.contactRepositoryProvider = new Factory<IContactRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IContactRepository get() {
                IContactRepository provided = applicationComponent.contactRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.chatDataSourceProvider = new Factory<IChatDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IChatDataSource get() {
                IChatDataSource provided = applicationComponent.chatDataSource();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Not scoped, so each get builds a new ContactViewData from four sources; the noOp
        // injector means no member injection follows construction.
        this.contactViewDataProvider = ContactViewData_Factory.create(MembersInjectors.<ContactViewData>noOp(), contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, chatDataSourceProvider);
        // Also unscoped and built from four providers, including the company repository one.
        this.contactPatchProvider = ContactPatch_Factory.create(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, companyRepositoryProvider);
        // The scoped wrapper calls the factory only once, so the ContactViewData and ContactPatch
        // handed to the presenter are created once per component, even though their own providers
        // are unscoped.
        this.provideGlobalSearchPresenterProvider = ScopedProvider.create(SearchModule_ProvideGlobalSearchPresenterFactory.create(builder.searchModule, provideSearchViewDataProvider, provideCompanyRViewDataProvider, contactViewDataProvider, contactPatchProvider));
        this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(MembersInjectors.noOp(), provideGlobalSearchPresenterProvider);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
        // Repeated inject calls on one component instance give each activity the same cached
        // presenter.
        searchActivityMembersInjector.injectMembers(searchActivity);
    }

    /**
     * Collects the inputs the constructor reads; only the application component has no default.
     */
    public static final class Builder {
        private ViewDataModule viewDataModule;
        private SearchModule searchModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Example: calling only applicationComponent(app) and then build() yields a component with
         * a fresh ViewDataModule and SearchModule; omitting applicationComponent throws
         * IllegalStateException. Each build call creates a separate component with its own scoped
         * caches.
         */
        public SearchComponent build() {
            if (viewDataModule == null) {
                this.viewDataModule = new ViewDataModule();
            }
            if (searchModule == null) {
                this.searchModule = new SearchModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerSearchComponent(this);
        }

        /**
         * The setters reject null at once, so the null checks in build only catch setters that
         * were never called.
         */
        public Builder viewDataModule(ViewDataModule viewDataModule) {
            if (viewDataModule == null) {
                throw new NullPointerException("viewDataModule");
            }
            this.viewDataModule = viewDataModule;
            return this;
        }

        public Builder searchModule(SearchModule searchModule) {
            if (searchModule == null) {
                throw new NullPointerException("searchModule");
            }
            this.searchModule = searchModule;
            return this;
        }

        /**
         * Required input, because every data source and repository provider reads from it.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
