/*
 * Produces a new InvitationViewData each time get() is called. It constructs the object with the
 * invitation repository the provider returns, then runs the members injector on it. Nothing is
 * cached between calls.
 */
package com.lorbedor.domain.viewdata.invitation;

import com.lorbedor.data.repository.invitation.IInvitationRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationViewData_Factory implements Factory<InvitationViewData> {
  private final MembersInjector<InvitationViewData> membersInjector;
  private final Provider<IInvitationRepository> invitationRepositoryProvider;

  public InvitationViewData_Factory(MembersInjector<InvitationViewData> membersInjector, Provider<IInvitationRepository> invitationRepositoryProvider) {  
    // Asserts apply only when assertions are enabled. Otherwise a null argument is stored and
    // surfaces as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert invitationRepositoryProvider != null;
    this.invitationRepositoryProvider = invitationRepositoryProvider;
  }

  @Override
  public InvitationViewData get() {  
    InvitationViewData instance = new InvitationViewData(invitationRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InvitationViewData> create(MembersInjector<InvitationViewData> membersInjector, Provider<IInvitationRepository> invitationRepositoryProvider) {  
    return new InvitationViewData_Factory(membersInjector, invitationRepositoryProvider);
  }
}
