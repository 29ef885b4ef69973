/*
 * Creates a RoleViewData on every get(). The contact repository comes from the provider and goes
 * to the constructor, and the finished instance then passes through the members injector. The
 * create method simply wraps its arguments in a new factory.
 */
package com.lorbedor.domain.viewdata.role;

import com.lorbedor.data.repository.contact.IContactRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleViewData_Factory implements Factory<RoleViewData> {
  private final MembersInjector<RoleViewData> membersInjector;
  private final Provider<IContactRepository> contactRepositoryProvider;

  public RoleViewData_Factory(MembersInjector<RoleViewData> membersInjector, Provider<IContactRepository> contactRepositoryProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contactRepositoryProvider != null;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public RoleViewData get() {  
    RoleViewData instance = new RoleViewData(contactRepositoryProvider.get());
    // Runs after construction, since it works on an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RoleViewData> create(MembersInjector<RoleViewData> membersInjector, Provider<IContactRepository> contactRepositoryProvider) {  
    return new RoleViewData_Factory(membersInjector, contactRepositoryProvider);
  }
}
