/*
 * Supplies ContactVmViewData by drawing a contact data source, a company data source and a contact
 * repository from three providers and giving them to ViewDataModule.provideContactVmViewData.
 * Instances come from get(), which repeats the provider lookups and the module call each time;
 * create() is only a static wrapper around the constructor.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.domain.viewdata.contact.ContactVmViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideContactVmViewDataFactory implements Factory<ContactVmViewData> {
  private final ViewDataModule module;
  private final Provider<IContactDataSource> contactDataSourceProvider;
  private final Provider<ICompanyDataSource> companyDataSourceProvider;
  private final Provider<IContactRepository> contactRepositoryProvider;

  public ViewDataModule_ProvideContactVmViewDataFactory(ViewDataModule module, Provider<IContactDataSource> contactDataSourceProvider, Provider<ICompanyDataSource> companyDataSourceProvider, Provider<IContactRepository> contactRepositoryProvider) {  
    // Assertions run only when the JVM is started with them enabled, so in a normal run these
    // lines do not stop null arguments.
    assert module != null;
    this.module = module;
    assert contactDataSourceProvider != null;
    this.contactDataSourceProvider = contactDataSourceProvider;
    assert companyDataSourceProvider != null;
    this.companyDataSourceProvider = companyDataSourceProvider;
    assert contactRepositoryProvider != null;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public ContactVmViewData get() {  
    // The three lookups happen in the order contact data source, company data source, contact
    // repository, and the module is called only after all three succeed.
    ContactVmViewData provided = module.provideContactVmViewData(contactDataSourceProvider.get(), companyDataSourceProvider.get(), contactRepositoryProvider.get());
    // A null module result ends here as a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ContactVmViewData> create(ViewDataModule module, Provider<IContactDataSource> contactDataSourceProvider, Provider<ICompanyDataSource> companyDataSourceProvider, Provider<IContactRepository> contactRepositoryProvider) {  
    return new ViewDataModule_ProvideContactVmViewDataFactory(module, contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider);
  }
}
