/*
 * Supplies an IAddressBookSelectPresenter to Dagger by asking a ContactViewData provider for a
 * value on each request and handing it to AddressBookModule.provideAddressBookSelectPresenter.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds no state besides its constructor arguments, so every get call repeats the provider lookup
 * and the module call rather than reusing an earlier presenter.
 */
public final class AddressBookModule_ProvideAddressBookSelectPresenterFactory implements Factory<IAddressBookSelectPresenter> {
    private final AddressBookModule module;
    private final Provider<ContactViewData> contactViewDataProvider;

    public AddressBookModule_ProvideAddressBookSelectPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
        assert module != null;
        this.module = module;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
    }

    @Override
    public IAddressBookSelectPresenter get() {
        // The provider is consulted on every call; how many ContactViewData instances result
        // depends on that provider's binding.
        IAddressBookSelectPresenter provided = module.provideAddressBookSelectPresenter(contactViewDataProvider.get());
        // A null from the module is turned into an immediate NullPointerException here, so callers
        // of get never receive null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IAddressBookSelectPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
        return new AddressBookModule_ProvideAddressBookSelectPresenterFactory(module, contactViewDataProvider);
    }
}
