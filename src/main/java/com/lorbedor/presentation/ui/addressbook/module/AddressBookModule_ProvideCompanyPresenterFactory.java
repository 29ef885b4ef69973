/*
 * Creates an ICompanyPresenter for Dagger by combining one ContactViewData and one
 * InvitationViewData, fetched from their providers on each get, through
 * AddressBookModule.provideCompanyPresenter.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideCompanyPresenterFactory implements Factory<ICompanyPresenter> {
    private final AddressBookModule module;
    private final Provider<ContactViewData> contactViewDataProvider;
    /**
     * Only dereferenced inside get, so a failure in resolving InvitationViewData surfaces when a
     * presenter is requested rather than at construction.
     */
    private final Provider<InvitationViewData> invitationViewDataProvider;

    public AddressBookModule_ProvideCompanyPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
        assert module != null;
        this.module = module;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
        assert invitationViewDataProvider != null;
        this.invitationViewDataProvider = invitationViewDataProvider;
    }

    @Override
    public ICompanyPresenter get() {
        // Contact data is resolved first, then invitation data, following Java's left-to-right
        // argument evaluation.
        ICompanyPresenter provided = module.provideCompanyPresenter(contactViewDataProvider.get(), invitationViewDataProvider.get());
        // A null return from the module is rejected here instead of being passed on to the
        // injection site.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ICompanyPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
        return new AddressBookModule_ProvideCompanyPresenterFactory(module, contactViewDataProvider, invitationViewDataProvider);
    }
}
