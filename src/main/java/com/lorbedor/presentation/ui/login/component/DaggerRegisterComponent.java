/*
 * Wires the registration screens to their presenters: data sources and repositories come from a
 * required ApplicationComponent, ViewDataModule turns them into view data objects, and
 * RegisterModule turns those into presenters. Every view data and presenter provider is wrapped in
 * ScopedProvider, so one component instance builds each object at most once and hands the same
 * object to every later request; in particular, all four presenters share a single
 * RegisterViewData. Callers get an instance through builder(), set the application component, call
 * build(), and then call inject on each screen, which sets its presenter through a members
 * injector. Two of the six inject overloads use no-op injectors and leave their target untouched.
 */
package com.lorbedor.presentation.ui.login.component;

import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideOauthViewDataFactory;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePassportViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideRegisterViewDataFactory;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.login.CountrySelectActivity;
import com.lorbedor.presentation.ui.login.CountrySelectActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.GuideToContactActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment_MembersInjector;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment_MembersInjector;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment_MembersInjector;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideCountrySelectPresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideRegisterAccountPresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideRegisterIdentifyCodePresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideRegisterSetPasswordPresenterFactory;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

/**
 * Every field is assigned once, in initialize, and never reassigned, so all injections from one
 * instance see the same scoped objects.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
    /**
     * These five providers, and oauthRepositoryProvider, are unscoped: each get() asks the
     * application component again, and only the scoped view data providers that consume them keep
     * the result.
     */
    private Provider<IRegisterDataSource> registerDataSourceProvider;
    private Provider<IRegisterRepository> registerRepositoryProvider;
    private Provider<IPassportRepository> passportRepositoryProvider;
    private Provider<IUserRepository> useRepositoryProvider;
    private Provider<IUserDataSource> userDataSourceProvider;
    /**
     * Scoped view data providers: each keeps the first object it builds for the life of this
     * component.
     */
    private Provider<RegisterViewData> provideRegisterViewDataProvider;
    private Provider<PassportViewData> providePassportViewDataProvider;
    private Provider<CurUserViewData> provideLoginViewDataProvider;
    private Provider<IOauthRepository> oauthRepositoryProvider;
    private Provider<OauthViewData> provideOauthViewDataProvider;
    /**
     * Scoped presenter providers: every screen injected by this component gets the same presenter
     * of each kind.
     */
    private Provider<IRegisterAccountPresenter> provideRegisterAccountPresenterProvider;
    private Provider<IRegisterIdentifyCodePresenter> provideRegisterIdentifyCodePresenterProvider;
    private Provider<IRegisterSetPasswordPresenter> provideRegisterSetPasswordPresenterProvider;
    private Provider<ICountrySelectPresenter> provideCountrySelectPresenterProvider;
    /**
     * One injector per inject overload; the four non-no-op ones set the target's presenter from
     * the matching scoped provider.
     */
    private MembersInjector<RegisterAccountFragment> registerAccountFragmentMembersInjector;
    private MembersInjector<GuideToSelectUserKindActivity> guideToSelectUserKindActivityMembersInjector;
    private MembersInjector<GuideToContactActivity> guideToContactActivityMembersInjector;
    private MembersInjector<RegisterIdentifyCodeFragment> registerIdentifyCodeFragmentMembersInjector;
    private MembersInjector<RegisterSetPasswordFragment> registerSetPasswordFragmentMembersInjector;
    private MembersInjector<CountrySelectActivity> countrySelectActivityMembersInjector;

    /**
     * Private so that instances come only from Builder.build(), which has already filled in
     * default modules and checked the application component; the assert runs only when assertions
     * are enabled.
     */
    private DaggerRegisterComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Each builder yields components with their own scoped instances, so two builds give two
     * separate sets of presenters.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: each factory captures the provider fields as they are when it is
     * created, so a field must be set before any later line reads it; moving the RegisterViewData
     * line above the data source factories would hand it null providers.
     */
    private void initialize(final Builder builder) {
        // Adapts applicationComponent.registerDataSource() to a Provider; the component is read
        // from the builder once, when this factory is created, so later builder changes have no
        // effect here.
        this.registerDataSourceProvider = new Factory<IRegisterDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IRegisterDataSource get() {
                IRegisterDataSource provided = applicationComponent.registerDataSource();
                // A null from the application component fails here, on first use, instead of being
                // passed into the view data.
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.registerRepositoryProvider = new Factory<IRegisterRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IRegisterRepository get() {
                IRegisterRepository provided = applicationComponent.registerRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.passportRepositoryProvider = new Factory<IPassportRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IPassportRepository get() {
                IPassportRepository provided = applicationComponent.passportRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Calls useRepository() under the name the application component declares, and rejects
        // null like the other adapters.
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
        // RegisterViewData draws on both the register data source and the register repository;
        // because it is scoped, it is built once and then shared by all four presenters below.
        this.provideRegisterViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideRegisterViewDataFactory.create(builder.viewDataModule, this.registerDataSourceProvider, this.registerRepositoryProvider));
        // PassportViewData, also scoped, is shared by the account and identify code presenters.
        this.providePassportViewDataProvider = ScopedProvider.create(ViewDataModule_ProvidePassportViewDataFactory.create(builder.viewDataModule, this.passportRepositoryProvider));
        // Despite its field name, this provider yields CurUserViewData, which only the set
        // password presenter uses.
        this.provideLoginViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule, this.useRepositoryProvider, this.userDataSourceProvider));
        // The account and identify code presenters take the same two view data objects but are
        // separate scoped instances.
        this.provideRegisterAccountPresenterProvider = ScopedProvider.create(RegisterModule_ProvideRegisterAccountPresenterFactory.create(builder.registerModule, this.provideRegisterViewDataProvider, this.providePassportViewDataProvider));
        this.provideRegisterIdentifyCodePresenterProvider = ScopedProvider.create(RegisterModule_ProvideRegisterIdentifyCodePresenterFactory.create(builder.registerModule, this.provideRegisterViewDataProvider, this.providePassportViewDataProvider));
        // Only the oauth view data, and through it the set password presenter, need this
        // repository, so it only has to be assigned before the line that reads it.
        this.oauthRepositoryProvider = new Factory<IOauthRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IOauthRepository get() {
                IOauthRepository provided = applicationComponent.oauthRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.provideOauthViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideOauthViewDataFactory.create(builder.viewDataModule, this.oauthRepositoryProvider));
        // Only this presenter depends on three view data objects: register, current user and
        // oauth.
        this.provideRegisterSetPasswordPresenterProvider = ScopedProvider.create(RegisterModule_ProvideRegisterSetPasswordPresenterFactory.create(builder.registerModule, this.provideRegisterViewDataProvider, this.provideLoginViewDataProvider, this.provideOauthViewDataProvider));
        this.provideCountrySelectPresenterProvider = ScopedProvider.create(RegisterModule_ProvideCountrySelectPresenterFactory.create(builder.registerModule, this.provideRegisterViewDataProvider));
        // Pairs a no-op BaseFragmentV2 injector with the scoped presenter provider, so the
        // fragment's own presenter is the only thing supplied.
        this.registerAccountFragmentMembersInjector = RegisterAccountFragment_MembersInjector.create(MembersInjectors.<BaseFragmentV2>noOp(), this.provideRegisterAccountPresenterProvider);
        // These two activities have nothing to inject, so their inject overloads return without
        // changing anything.
        this.guideToSelectUserKindActivityMembersInjector = MembersInjectors.noOp();
        this.guideToContactActivityMembersInjector = MembersInjectors.noOp();
        this.registerIdentifyCodeFragmentMembersInjector = RegisterIdentifyCodeFragment_MembersInjector.create(MembersInjectors.<BaseFragmentV2>noOp(), this.provideRegisterIdentifyCodePresenterProvider);
        this.registerSetPasswordFragmentMembersInjector = RegisterSetPasswordFragment_MembersInjector.create(MembersInjectors.<BaseFragmentV2>noOp(), this.provideRegisterSetPasswordPresenterProvider);
        // CountrySelectActivity gets the same pairing, with a no-op BaseActivityV2 injector.
        this.countrySelectActivityMembersInjector = CountrySelectActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideCountrySelectPresenterProvider);
    }

    /**
     * Calling inject twice on one fragment assigns the same scoped presenter again, not a new one.
     */
    @Override
    public void inject(RegisterAccountFragment registerAccountFragment) {
        registerAccountFragmentMembersInjector.injectMembers(registerAccountFragment);
    }

    @Override
    public void inject(GuideToSelectUserKindActivity guideToSelectUserKindActivity) {
        guideToSelectUserKindActivityMembersInjector.injectMembers(guideToSelectUserKindActivity);
    }

    @Override
    public void inject(GuideToContactActivity guideToContactActivity) {
        guideToContactActivityMembersInjector.injectMembers(guideToContactActivity);
    }

    @Override
    public void inject(RegisterIdentifyCodeFragment registerIdentifyCodeFragment) {
        registerIdentifyCodeFragmentMembersInjector.injectMembers(registerIdentifyCodeFragment);
    }

    @Override
    public void inject(RegisterSetPasswordFragment registerSetPasswordFragment) {
        registerSetPasswordFragmentMembersInjector.injectMembers(registerSetPasswordFragment);
    }

    @Override
    public void inject(CountrySelectActivity countrySelectActivity) {
        countrySelectActivityMembersInjector.injectMembers(countrySelectActivity);
    }

    /**
     * Holds the two optional modules and the required application component; the setters reject
     * null at once, while a missing component is caught only in build().
     */
    public static final class Builder {
        private RegisterModule registerModule;
        private ViewDataModule viewDataModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Example: builder().applicationComponent(app).build() creates both modules with new and
         * succeeds, while builder().build() alone throws IllegalStateException. Calling build
         * again yields a new component with its own scoped objects.
         */
        public RegisterComponent build() {
            if (registerModule == null) {
                this.registerModule = new RegisterModule();
            }
            if (viewDataModule == null) {
                this.viewDataModule = new ViewDataModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerRegisterComponent(this);
        }

        /**
         * Replaces the RegisterModule that build() would otherwise create; the last call wins, and
         * null throws at once.
         */
        public Builder registerModule(RegisterModule registerModule) {
            if (registerModule == null) {
                throw new NullPointerException("registerModule");
            }
            this.registerModule = registerModule;
            return this;
        }

        /**
         * Same contract as registerModule, for the view data module.
         */
        public Builder viewDataModule(ViewDataModule viewDataModule) {
            if (viewDataModule == null) {
                throw new NullPointerException("viewDataModule");
            }
            this.viewDataModule = viewDataModule;
            return this;
        }

        /**
         * Required before build(); this object then backs every data source and repository
         * factory.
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
