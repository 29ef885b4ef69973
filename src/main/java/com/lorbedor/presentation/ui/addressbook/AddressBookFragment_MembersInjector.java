/*
 * Fills AddressBookFragment's injected fields for Dagger: the base class's members are injected
 * first through the supertype injector, then mAddressBookPresenter gets a value from its provider.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddressBookFragment_MembersInjector implements MembersInjector<AddressBookFragment> {
    private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
    private final Provider<IAddressBookPresenter> addressBookPresenterProvider;

    public AddressBookFragment_MembersInjector(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IAddressBookPresenter> addressBookPresenterProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider fails
        // later, at injection time.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert addressBookPresenterProvider != null;
        this.addressBookPresenterProvider = addressBookPresenterProvider;
    }

    @Override
    public void injectMembers(AddressBookFragment instance) {
        // A null instance fails at once with a message, before either the supertype injector or
        // the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mAddressBookPresenter = addressBookPresenterProvider.get();
    }

    public static MembersInjector<AddressBookFragment> create(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IAddressBookPresenter> addressBookPresenterProvider) {
        return new AddressBookFragment_MembersInjector(supertypeInjector, addressBookPresenterProvider);
    }
}
