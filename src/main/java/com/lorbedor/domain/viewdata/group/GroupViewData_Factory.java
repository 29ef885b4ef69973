/*
 * Creates GroupViewData instances for injection. Every get() call takes a fresh group repository
 * from its provider, constructs the view data with it, and then applies member injection to the
 * result. The static create method only wraps the two arguments in a new factory.
 */
package com.lorbedor.domain.viewdata.group;

import com.lorbedor.data.repository.group.IGroupRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupViewData_Factory implements Factory<GroupViewData> {
  private final MembersInjector<GroupViewData> membersInjector;
  private final Provider<IGroupRepository> groupRepositoryProvider;

  public GroupViewData_Factory(MembersInjector<GroupViewData> membersInjector, Provider<IGroupRepository> groupRepositoryProvider) {  
    // These checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert groupRepositoryProvider != null;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public GroupViewData get() {  
    GroupViewData instance = new GroupViewData(groupRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GroupViewData> create(MembersInjector<GroupViewData> membersInjector, Provider<IGroupRepository> groupRepositoryProvider) {  
    return new GroupViewData_Factory(membersInjector, groupRepositoryProvider);
  }
}
