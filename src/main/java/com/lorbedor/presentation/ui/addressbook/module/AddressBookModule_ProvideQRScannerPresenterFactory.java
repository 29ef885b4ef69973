/*
 * Dagger factory that produces an IQRScannerPresenter. get() pulls an InvitationViewData from its
 * provider, passes it to the module's provideQRScannerPresenter and rejects a null result. Each
 * get() call runs the module method again, so any single-instance behaviour has to come from the
 * component that wraps this factory.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideQRScannerPresenterFactory implements Factory<IQRScannerPresenter> {
  private final AddressBookModule module;
  private final Provider<InvitationViewData> invitationViewDataProvider;

  public AddressBookModule_ProvideQRScannerPresenterFactory(
      AddressBookModule module, Provider<InvitationViewData> invitationViewDataProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null argument is stored
    // without complaint here.
    assert module != null;
    this.module = module;
    assert invitationViewDataProvider != null;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public IQRScannerPresenter get() {
    IQRScannerPresenter provided =
        module.provideQRScannerPresenter(invitationViewDataProvider.get());
    // Enforces the rule that a @Provides method without @Nullable must not return null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point for building this factory from the module instance and the view-data
   * provider.
   */
  public static Factory<IQRScannerPresenter> create(
      AddressBookModule module, Provider<InvitationViewData> invitationViewDataProvider) {
    return new AddressBookModule_ProvideQRScannerPresenterFactory(
        module, invitationViewDataProvider);
  }
}
