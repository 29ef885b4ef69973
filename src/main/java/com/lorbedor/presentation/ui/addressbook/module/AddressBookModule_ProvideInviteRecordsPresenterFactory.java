/*
 * Supplies an IInviteRecordsPresenter on each get by taking an InvitationViewData from the
 * injected provider and passing it to AddressBookModule.provideInviteRecordsPresenter. Nothing is
 * cached, so every get calls both the provider and the module again.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideInviteRecordsPresenterFactory implements Factory<IInviteRecordsPresenter> {
    private final AddressBookModule module;
    private final Provider<InvitationViewData> viewDataProvider;

    public AddressBookModule_ProvideInviteRecordsPresenterFactory(AddressBookModule module, Provider<InvitationViewData> viewDataProvider) {
        // These asserts only run when JVM assertions are enabled. Otherwise a null argument is
        // stored as is and fails with a NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert viewDataProvider != null;
        this.viewDataProvider = viewDataProvider;
    }

    @Override
    public IInviteRecordsPresenter get() {
        IInviteRecordsPresenter provided = module.provideInviteRecordsPresenter(viewDataProvider.get());
        // The module method is not marked nullable, so a null result stops here with an exception
        // instead of being injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IInviteRecordsPresenter> create(AddressBookModule module, Provider<InvitationViewData> viewDataProvider) {
        return new AddressBookModule_ProvideInviteRecordsPresenterFactory(module, viewDataProvider);
    }
}
