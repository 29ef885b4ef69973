/*
 * Builds an IInviteContactsPresenter from an InvitationViewData and a ContactPatch, each drawn
 * from its provider per get call and passed to AddressBookModule.provideInviteContactsPresenter; a
 * null presenter becomes a NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideInviteContactsPresenterFactory implements Factory<IInviteContactsPresenter> {
    private final AddressBookModule module;
    private final Provider<InvitationViewData> invitationViewDataProvider;
    /**
     * The second input comes from the domain interactor package rather than a viewdata package,
     * and is likewise resolved only when get runs.
     */
    private final Provider<ContactPatch> contactPatchProvider;

    public AddressBookModule_ProvideInviteContactsPresenterFactory(AddressBookModule module, Provider<InvitationViewData> invitationViewDataProvider, Provider<ContactPatch> contactPatchProvider) {
        assert module != null;
        this.module = module;
        assert invitationViewDataProvider != null;
        this.invitationViewDataProvider = invitationViewDataProvider;
        assert contactPatchProvider != null;
        this.contactPatchProvider = contactPatchProvider;
    }

    @Override
    public IInviteContactsPresenter get() {
        // Invitation data is fetched before the ContactPatch, following argument order.
        IInviteContactsPresenter provided = module.provideInviteContactsPresenter(invitationViewDataProvider.get(), contactPatchProvider.get());
        // Keeps the binding's non-null guarantee by failing fast on a null presenter.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static equivalent of the constructor, taking the same arguments in the same order.
     */
    public static Factory<IInviteContactsPresenter> create(AddressBookModule module, Provider<InvitationViewData> invitationViewDataProvider, Provider<ContactPatch> contactPatchProvider) {
        return new AddressBookModule_ProvideInviteContactsPresenterFactory(module, invitationViewDataProvider, contactPatchProvider);
    }
}
