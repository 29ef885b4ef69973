/*
 * Injects AddressBookSearchFragment's fields for Dagger: the base class's members go through the
 * supertype injector first, then mPresenter is set from one get() on its provider for each
 * injection.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddressBookSearchFragment_MembersInjector implements MembersInjector<AddressBookSearchFragment> {
    private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
    private final Provider<IAddressbookSearchPresenter> presenterProvider;

    public AddressBookSearchFragment_MembersInjector(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IAddressbookSearchPresenter> presenterProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider surfaces as an
        // exception on the first injection.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AddressBookSearchFragment instance) {
        // A null instance fails before either the supertype injector or the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<AddressBookSearchFragment> create(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IAddressbookSearchPresenter> presenterProvider) {
        return new AddressBookSearchFragment_MembersInjector(supertypeInjector, presenterProvider);
    }
}
