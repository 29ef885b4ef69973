/*
 * Wires the presenters of the login screens. It builds a graph of providers from
 * ApplicationComponent and three modules, and injects LoginActivity, WelcomeActivity and
 * RouterActivity through one member injector per class. Builder requires an ActivityModule and an
 * ApplicationComponent, and creates a LoginModule and a ViewDataModule when they are absent.
 * initialize makes six factories that forward to ApplicationComponent accessors. It wraps three
 * view-data providers and three presenter providers in ScopedProvider, so each object is created
 * once per component instance. As a result, activities injected by the same component share one
 * presenter of each kind.
 */
package com.lorbedor.presentation.ui.login.component;

import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideOauthViewDataFactory;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.module.ActivityModule;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.LoginActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.RouterActivity;
import com.lorbedor.presentation.ui.login.RouterActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.WelcomeActivity;
import com.lorbedor.presentation.ui.login.WelcomeActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.module.LoginModule;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideLoginPresenterFactory;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideRouterPresenterFactory;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideWelcomePresenterFactory;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
    /**
     * The six ApplicationComponent-backed providers are unscoped. Each get() calls the application
     * component again, so any caching is up to that component.
     */
    private Provider<IUserRepository> useRepositoryProvider;
    private Provider<IUserDataSource> userDataSourceProvider;
    private Provider<IOauthRepository> oauthRepositoryProvider;
    private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;
    private Provider<GlobalEntity> globalEntityProvider;
    private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;
    /**
     * The six providers from here on are ScopedProvider-wrapped and keep the first object they
     * return.
     */
    private Provider<CurUserViewData> provideLoginViewDataProvider;
    private Provider<OauthViewData> provideOauthViewDataProvider;
    private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;
    private Provider<ILoginPresenter> provideLoginPresenterProvider;
    private Provider<IWelcomePresenter> provideWelcomePresenterProvider;
    private Provider<IRouterPresenter> provideRouterPresenterProvider;
    /**
     * One member injector per activity type, used by the matching inject method below.
     */
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;
    private MembersInjector<RouterActivity> routerActivityMembersInjector;

    private DaggerLoginComponent(Builder builder) {
        assert builder != null;
        // All providers are set up here, but no object is created until the first get() or inject
        // call.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.useRepositoryProvider = new Factory<IUserRepository>() {
            // Captured when the factory is created. Builder.build has already ensured it is
            // non-null.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IUserRepository get() {
                IUserRepository provided = applicationComponent.useRepository();
                // A null from the component accessor fails at once instead of being passed into
                // view data or a presenter.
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
        this.knowledgeRepositoryProvider = new Factory<IKnowledgeRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IKnowledgeRepository get() {
                IKnowledgeRepository provided = applicationComponent.knowledgeRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.globalEntityProvider = new Factory<GlobalEntity>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public GlobalEntity get() {
                GlobalEntity provided = applicationComponent.globalEntity();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.downloadUploadDataSourceProvider = new Factory<IDownloadUploadDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IDownloadUploadDataSource get() {
                IDownloadUploadDataSource provided = applicationComponent.downloadUploadDataSource();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Each provider must exist before any provider that takes it, which is why the
        // ApplicationComponent factories come first. Login view data uses both the user repository
        // and the user data source.
        this.provideLoginViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule, this.useRepositoryProvider, this.userDataSourceProvider));
        this.provideOauthViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideOauthViewDataFactory.create(builder.viewDataModule, this.oauthRepositoryProvider));
        this.provideKnowledgeViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule, this.knowledgeRepositoryProvider, this.globalEntityProvider, this.downloadUploadDataSourceProvider));
        // The login presenter takes both login and OAuth view data. The welcome presenter below
        // takes the same scoped login view-data provider, so both presenters share one instance.
        this.provideLoginPresenterProvider = ScopedProvider.create(LoginModule_ProvideLoginPresenterFactory.create(builder.loginModule, this.provideLoginViewDataProvider, this.provideOauthViewDataProvider));
        this.provideWelcomePresenterProvider = ScopedProvider.create(LoginModule_ProvideWelcomePresenterFactory.create(builder.loginModule, this.provideLoginViewDataProvider));
        // The router presenter depends only on the knowledge view data, which combines the
        // knowledge repository, the global entity and the download/upload data source.
        this.provideRouterPresenterProvider = ScopedProvider.create(LoginModule_ProvideRouterPresenterFactory.create(builder.loginModule, this.provideKnowledgeViewDataProvider));
        // A no-op injector stands in for BaseActivityV2, so only the subclass presenter fields are
        // set.
        this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideLoginPresenterProvider);
        this.welcomeActivityMembersInjector = WelcomeActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideWelcomePresenterProvider);
        this.routerActivityMembersInjector = RouterActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideRouterPresenterProvider);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        // Sets the activity's presenter field. A second LoginActivity injected by the same
        // component gets the same presenter, because the provider is scoped.
        loginActivityMembersInjector.injectMembers(loginActivity);
    }

    @Override
    public void inject(WelcomeActivity welcomeActivity) {
        welcomeActivityMembersInjector.injectMembers(welcomeActivity);
    }

    @Override
    public void inject(RouterActivity routerActivity) {
        routerActivityMembersInjector.injectMembers(routerActivity);
    }

    public static final class Builder {
        /**
         * Must be set before build(), which throws otherwise.
         */
        private ActivityModule activityModule;
        private LoginModule loginModule;
        private ViewDataModule viewDataModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public LoginComponent build() {
            // Missing required parts throw here, while the two modules that can be built with no
            // arguments are created on demand. For example,
            // builder().activityModule(m).applicationComponent(c).build() succeeds with a default
            // LoginModule and a default ViewDataModule.
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            if (loginModule == null) {
                this.loginModule = new LoginModule();
            }
            if (viewDataModule == null) {
                this.viewDataModule = new ViewDataModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            // initialize reads the modules and the application component from this builder while
            // it runs, so later builder calls do not change the component built here.
            return new DaggerLoginComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            // The setters reject null at once, so build()'s unset checks are the only way a
            // missing module is reported.
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }

        public Builder loginModule(LoginModule loginModule) {
            if (loginModule == null) {
                throw new NullPointerException("loginModule");
            }
            this.loginModule = loginModule;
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
