/*
 * Hands out IInviteExtendPresenter instances: each get fetches one InvitationViewData from its
 * provider and passes it to AddressBookModule.provideInviteExtendPresenter, throwing
 * NullPointerException when the module returns null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideInviteExtendPresenterFactory implements Factory<IInviteExtendPresenter> {
    private final AddressBookModule module;
    private final Provider<InvitationViewData> invitationViewDataProvider;

    /**
     * Both arguments are expected non-null; the asserts enforce that only when assertions are
     * enabled.
     */
    public AddressBookModule_ProvideInviteExtendPresenterFactory(AddressBookModule module, Provider<InvitationViewData> invitationViewDataProvider) {
        assert module != null;
        this.module = module;
        assert invitationViewDataProvider != null;
        this.invitationViewDataProvider = invitationViewDataProvider;
    }

    @Override
    public IInviteExtendPresenter get() {
        // The factory caches nothing, so every call performs a new provider lookup and module
        // call.
        IInviteExtendPresenter provided = module.provideInviteExtendPresenter(invitationViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Returns the instance through the Factory interface.
     */
    public static Factory<IInviteExtendPresenter> create(AddressBookModule module, Provider<InvitationViewData> invitationViewDataProvider) {
        return new AddressBookModule_ProvideInviteExtendPresenterFactory(module, invitationViewDataProvider);
    }
}
