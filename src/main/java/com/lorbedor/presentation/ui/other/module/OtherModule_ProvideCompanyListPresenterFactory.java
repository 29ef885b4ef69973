/*
 * Supplies an ICompanyListPresenter at every get. It takes a CompanyViewData from its provider and
 * passes it to OtherModule.provideCompanyListPresenter. A null presenter from the module becomes a
 * NullPointerException. create is the static way to build the factory from the module and the
 * provider.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherModule_ProvideCompanyListPresenterFactory implements Factory<ICompanyListPresenter> {
  private final OtherModule module;

  private final Provider<CompanyViewData> viewDataProvider;

  public OtherModule_ProvideCompanyListPresenterFactory(OtherModule module,
      Provider<CompanyViewData> viewDataProvider) {  
    assert module != null;
    this.module = module;  
    assert viewDataProvider != null;
    this.viewDataProvider = viewDataProvider;  
  }

  @Override
  public ICompanyListPresenter get() {  
    // The view data is requested inside every get, so each presenter receives whatever the
    // provider returns at that moment.
    ICompanyListPresenter provided = module.provideCompanyListPresenter(viewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;  
  }

  public static Factory<ICompanyListPresenter> create(OtherModule module,
      Provider<CompanyViewData> viewDataProvider) {  
    return new OtherModule_ProvideCompanyListPresenterFactory(module, viewDataProvider);
  }
}
