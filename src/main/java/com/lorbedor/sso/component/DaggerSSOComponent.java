/*
 * Builds the object graph of the authorization screen and injects FirstActivity. The builder
 * collects the two modules, creating default ones when unset, and the application component, which
 * is required. initialize then chains providers: three unscoped bridges take data sources and
 * repositories from the application component, two scoped providers build the company and oauth
 * view data from them, and a scoped provider builds the presenter from those two. inject hands the
 * activity to a members injector that is fed by the presenter provider.
 */
package com.lorbedor.sso.component;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideOauthViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.sso.FirstActivity;
import com.lorbedor.sso.FirstActivity_MembersInjector;
import com.lorbedor.sso.module.SSOModule;
import com.lorbedor.sso.module.SSOModule_ProvideSSOAccountPresenterFactory;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSSOComponent implements SSOComponent {
  /**
   * Each field is assigned once in initialize, in dependency order, because each later provider
   * takes the earlier ones as arguments.
   */
  private Provider<ICompanyDataSource> companyDataSourceProvider;
  private Provider<ICompanyRepository> companyRepositoryProvider;
  private Provider<IOauthRepository> oauthRepositoryProvider;
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;
  private Provider<OauthViewData> provideOauthViewDataProvider;
  private Provider<ISSOAccountPresenter> provideSSOAccountPresenterProvider;
  private MembersInjector<FirstActivity> firstActivityMembersInjector;

  private DaggerSSOComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each bridge captures the application component when initialize runs and asks it again on
    // every get, with no caching here. A null answer is rejected with NullPointerException.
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
    // ScopedProvider keeps the first instance it builds, so within one component the presenter and
    // both view data objects are created once and shared; for example, two inject calls receive
    // the same presenter.
    this.provideCompanyRViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));
    this.provideOauthViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideOauthViewDataFactory.create(builder.viewDataModule, oauthRepositoryProvider));
    this.provideSSOAccountPresenterProvider = ScopedProvider.create(SSOModule_ProvideSSOAccountPresenterFactory.create(builder.sSOModule, provideCompanyRViewDataProvider, provideOauthViewDataProvider));
    // Because the supertype injector does nothing, this component injects none of the parent
    // activity's fields.
    this.firstActivityMembersInjector = FirstActivity_MembersInjector.create(MembersInjectors.noOp(), provideSSOAccountPresenterProvider);
  }

  @Override
  public void inject(FirstActivity firstActivity) {
    firstActivityMembersInjector.injectMembers(firstActivity);
  }

  public static final class Builder {
    private SSOModule sSOModule;
    private ViewDataModule viewDataModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both modules have no-argument defaults, but the application component has none, so build
     * throws IllegalStateException when it was not set.
     */
    public SSOComponent build() {
      if (sSOModule == null) {
        this.sSOModule = new SSOModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSSOComponent(this);
    }

    /**
     * Each setter rejects null at once instead of falling back to the default module.
     */
    public Builder sSOModule(SSOModule sSOModule) {
      if (sSOModule == null) {
        throw new NullPointerException("sSOModule");
      }
      this.sSOModule = sSOModule;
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
