/*
 * Implements the cooperation component by wiring all providers once, at construction, and then
 * handing each inject call to a ready members injector. Data sources and repositories come from
 * the application component through thin adapters that query it again on every get. The two
 * view-data objects and the two presenters are wrapped in scoped providers, so each is built once
 * per component instance. Both presenters receive the same cached application view data. Callers
 * get an instance only through the builder, which must be given the application component before
 * build.
 */
package com.lorbedor.presentation.ui.cooperation.component;

import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideApplicationViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity_MembersInjector;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment_MembersInjector;
import com.lorbedor.presentation.ui.cooperation.module.CooperationModule;
import com.lorbedor.presentation.ui.cooperation.module.CooperationModule_ProvideExtendAppsPresenterFactory;
import com.lorbedor.presentation.ui.cooperation.module.CooperationModule_ProvideNewCooperationPresenterFactory;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerCooperationComponent implements CooperationComponent {
    /**
     * Every field is assigned exactly once in initialize and is never reassigned afterwards.
     */
    private Provider<IApplicationRepository> applicationRepositoryProvider;
    private Provider<IApplicationDataSource> applicationDataSourceProvider;
    private Provider<ApplicationViewData> provideApplicationViewDataProvider;
    private Provider<IUserRepository> useRepositoryProvider;
    private Provider<IUserDataSource> userDataSourceProvider;
    private Provider<CurUserViewData> provideLoginViewDataProvider;
    private Provider<INewCooperationPresenter> provideNewCooperationPresenterProvider;
    private MembersInjector<NewCooperationFragment> newCooperationFragmentMembersInjector;
    private Provider<IExtendAppsPresenter> provideExtendAppsPresenterProvider;
    private MembersInjector<ExtendAppsActivity> extendAppsActivityMembersInjector;

    /**
     * The assert only runs when assertions are enabled; the only caller is Builder.build, which
     * passes itself, so builder is non-null here.
     */
    private DaggerCooperationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each factory captures the provider references it is given at creation,
     * so every provider must be assigned before the factory that consumes it; moving the view-data
     * lines above the adapters would hand null providers to them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.applicationDataSourceProvider = new Factory<IApplicationDataSource>() {
            // The application component is copied into a field when the adapter is built, so later
            // changes to the builder do not affect it.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IApplicationDataSource get() {
                // Each call asks the application component again, with no caching here; a null
                // result is rejected at once so it cannot flow into the view data as a silent
                // null.
                IApplicationDataSource provided = applicationComponent.applicationDataSource();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.applicationRepositoryProvider = new Factory<IApplicationRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IApplicationRepository get() {
                IApplicationRepository provided = applicationComponent.applicationRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // ScopedProvider builds the application view data on the first get and returns that same
        // object afterwards, so both presenters share one instance within this component.
        this.provideApplicationViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideApplicationViewDataFactory.create(builder.viewDataModule, applicationDataSourceProvider, applicationRepositoryProvider));

        this.useRepositoryProvider = new Factory<IUserRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IUserRepository get() {
                IUserRepository provided = applicationComponent.useRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.userDataSourceProvider = new Factory<IUserDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IUserDataSource get() {
                IUserDataSource provided = applicationComponent.userDataSource();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Login view data is cached the same way and is built from the user repository and user
        // data source adapters defined just above.
        this.provideLoginViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule, useRepositoryProvider, userDataSourceProvider));
        // This presenter depends on both cached view-data providers, so it can only be created
        // after both have been assigned.
        this.provideNewCooperationPresenterProvider = ScopedProvider.create(CooperationModule_ProvideNewCooperationPresenterFactory.create(builder.cooperationModule, provideApplicationViewDataProvider, provideLoginViewDataProvider));

        // A no-op injector stands in for the fragment's supertype; the presenter provider is the
        // only dependency passed.
        this.newCooperationFragmentMembersInjector = NewCooperationFragment_MembersInjector.create(MembersInjectors.noOp(), provideNewCooperationPresenterProvider);

        this.provideExtendAppsPresenterProvider = ScopedProvider.create(CooperationModule_ProvideExtendAppsPresenterFactory.create(builder.cooperationModule, provideApplicationViewDataProvider));

        this.extendAppsActivityMembersInjector = ExtendAppsActivity_MembersInjector.create(MembersInjectors.noOp(), provideExtendAppsPresenterProvider);

    }

    @Override
    public void inject(NewCooperationFragment fragment) {
        // Repeated inject calls receive the same presenter, because its provider is scoped to this
        // component instance.
        newCooperationFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ExtendAppsActivity activity) {
        extendAppsActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private CooperationModule cooperationModule;
        private ViewDataModule viewDataModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Missing modules are created with their no-argument constructors, but the application
         * component has no default, so build fails with IllegalStateException if it was never set.
         */
        public CooperationComponent build() {
            if (cooperationModule == null) {
                this.cooperationModule = new CooperationModule();
            }
            if (viewDataModule == null) {
                this.viewDataModule = new ViewDataModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerCooperationComponent(this);
        }

        /**
         * Setters reject null at once with NullPointerException instead of letting build fall back
         * to a default; calling a setter twice keeps the last value.
         */
        public Builder cooperationModule(CooperationModule cooperationModule) {
            if (cooperationModule == null) {
                throw new NullPointerException("cooperationModule");
            }
            this.cooperationModule = cooperationModule;
            return this;
        }

        public Builder viewDataModule(ViewDataModule viewDataModule) {
            if (viewDataModule == null) {
                throw new NullPointerException("viewDataModule");
            }
            this.viewDataModule = viewDataModule;
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }

    }
}
