/*
 * Produces CompanyViewData from an ICompanyDataSource and an ICompanyRepository, each drawn from
 * its provider on every call, by delegating to ViewDataModule.provideCompanyRViewData.
 * Construction only stores references; all the work happens in get().
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.domain.viewdata.company.CompanyViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideCompanyRViewDataFactory implements Factory<CompanyViewData> {
  private final ViewDataModule module;
  /**
   * Provider of the company data source; unwrapped afresh on each get() call.
   */
  private final Provider<ICompanyDataSource> dataSourceProvider;
  private final Provider<ICompanyRepository> companyRepositoryProvider;

  public ViewDataModule_ProvideCompanyRViewDataFactory(ViewDataModule module, Provider<ICompanyDataSource> dataSourceProvider, Provider<ICompanyRepository> companyRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert companyRepositoryProvider != null;
    this.companyRepositoryProvider = companyRepositoryProvider;
  }

  @Override
  public CompanyViewData get() {  
    // The data source is fetched before the repository because Java evaluates arguments left to
    // right; both must be in hand before the module method is entered.
    CompanyViewData provided = module.provideCompanyRViewData(dataSourceProvider.get(), companyRepositoryProvider.get());
    // Guards against a null module result, so get() either returns a value or throws.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CompanyViewData> create(ViewDataModule module, Provider<ICompanyDataSource> dataSourceProvider, Provider<ICompanyRepository> companyRepositoryProvider) {  
    return new ViewDataModule_ProvideCompanyRViewDataFactory(module, dataSourceProvider, companyRepositoryProvider);
  }
}
