/*
 * Turns the module's provider method into a Factory. Each get fetches both view data objects from
 * their providers, passes them to the module and rejects a null result.
 */
package com.lorbedor.sso.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SSOModule_ProvideSSOAccountPresenterFactory implements Factory<ISSOAccountPresenter> {
  private final SSOModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<OauthViewData> oauthViewDataProvider;

  public SSOModule_ProvideSSOAccountPresenterFactory(
      SSOModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<OauthViewData> oauthViewDataProvider) {
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
    assert oauthViewDataProvider != null;
    this.oauthViewDataProvider = oauthViewDataProvider;
  }

  @Override
  public ISSOAccountPresenter get() {
    // Nothing is cached here, so each call builds a new presenter unless the caller wraps this
    // factory in a scoped provider, as the component does.
    ISSOAccountPresenter provided = module.provideSSOAccountPresenter(companyViewDataProvider.get(), oauthViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * create only forwards to the constructor, whose null checks are assertions and run only when
   * assertions are enabled.
   */
  public static Factory<ISSOAccountPresenter> create(
      SSOModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<OauthViewData> oauthViewDataProvider) {
    return new SSOModule_ProvideSSOAccountPresenterFactory(module, companyViewDataProvider, oauthViewDataProvider);
  }
}
