/*
 * Builds an IContactSearchPresenter on each get by pulling a ContactViewData and an
 * InvitationViewData from the injected providers and passing them, in that order, to
 * AddressBookModule.provideContactSearchPresenter.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * All three fields are final and set once, so one instance can serve repeated get calls.
 */
public final class AddressBookModule_ProvideContactSearchPresenterFactory implements Factory<IContactSearchPresenter> {
    private final AddressBookModule module;
    private final Provider<ContactViewData> contactViewDataProvider;
    private final Provider<InvitationViewData> invitationViewDataProvider;

    /**
     * Each argument is asserted non-null before it is stored; with assertions disabled the checks
     * are skipped and a null would only fail when get dereferences it.
     */
    public AddressBookModule_ProvideContactSearchPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
        assert module != null;
        this.module = module;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
        assert invitationViewDataProvider != null;
        this.invitationViewDataProvider = invitationViewDataProvider;
    }

    @Override
    public IContactSearchPresenter get() {
        IContactSearchPresenter provided = module.provideContactSearchPresenter(contactViewDataProvider.get(), invitationViewDataProvider.get());
        // A null presenter is reported immediately with a NullPointerException naming the
        // non-@Nullable contract.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IContactSearchPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
        return new AddressBookModule_ProvideContactSearchPresenterFactory(module, contactViewDataProvider, invitationViewDataProvider);
    }
}
