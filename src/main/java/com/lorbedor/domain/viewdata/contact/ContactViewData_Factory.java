/*
 * Dagger factory that builds a new ContactViewData on each get. It takes one instance from each of
 * the four providers, calls the injected constructor, and then lets the members injector fill any
 * injected fields or methods. The static create only wraps the constructor.
 */
package com.lorbedor.domain.viewdata.contact;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.repository.contact.IContactRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactViewData_Factory implements Factory<ContactViewData> {
  private final MembersInjector<ContactViewData> membersInjector;
  private final Provider<IContactDataSource> contactDataSourceProvider;
  private final Provider<ICompanyDataSource> companyDataSourceProvider;
  private final Provider<IContactRepository> contactRepositoryProvider;
  private final Provider<IChatDataSource> chatDataSourceProvider;

  public ContactViewData_Factory(MembersInjector<ContactViewData> membersInjector, Provider<IContactDataSource> contactDataSourceProvider, Provider<ICompanyDataSource> companyDataSourceProvider, Provider<IContactRepository> contactRepositoryProvider, Provider<IChatDataSource> chatDataSourceProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider passes here
    // and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contactDataSourceProvider != null;
    this.contactDataSourceProvider = contactDataSourceProvider;
    assert companyDataSourceProvider != null;
    this.companyDataSourceProvider = companyDataSourceProvider;
    assert contactRepositoryProvider != null;
    this.contactRepositoryProvider = contactRepositoryProvider;
    assert chatDataSourceProvider != null;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public ContactViewData get() {  
    // Provider order must match the constructor's parameters: contact source, company source,
    // contact repository, chat source. Each get may return a new object, depending on the
    // provider's scope.
    ContactViewData instance = new ContactViewData(contactDataSourceProvider.get(), companyDataSourceProvider.get(), contactRepositoryProvider.get(), chatDataSourceProvider.get());
    // Member injection runs after construction, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ContactViewData> create(MembersInjector<ContactViewData> membersInjector, Provider<IContactDataSource> contactDataSourceProvider, Provider<ICompanyDataSource> companyDataSourceProvider, Provider<IContactRepository> contactRepositoryProvider, Provider<IChatDataSource> chatDataSourceProvider) {  
    return new ContactViewData_Factory(membersInjector, contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, chatDataSourceProvider);
  }
}
