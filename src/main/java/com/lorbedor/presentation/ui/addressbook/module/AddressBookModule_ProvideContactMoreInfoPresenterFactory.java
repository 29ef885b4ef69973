/*
 * Produces an IContactMoreInfoPresenter for Dagger: get obtains one ContactViewData from its
 * provider, passes it to AddressBookModule.provideContactMoreInfoPresenter and returns the result,
 * or throws NullPointerException if the module returned null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideContactMoreInfoPresenterFactory implements Factory<IContactMoreInfoPresenter> {
    private final AddressBookModule module;
    /**
     * Read lazily so the ContactViewData is only resolved when a presenter is actually requested.
     */
    private final Provider<ContactViewData> contactViewDataProvider;

    public AddressBookModule_ProvideContactMoreInfoPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
        assert module != null;
        this.module = module;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
    }

    @Override
    public IContactMoreInfoPresenter get() {
        // How many ContactViewData instances result depends on the provider's own binding, not on
        // this factory.
        IContactMoreInfoPresenter provided = module.provideContactMoreInfoPresenter(contactViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Exposes the factory through the Factory interface type.
     */
    public static Factory<IContactMoreInfoPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
        return new AddressBookModule_ProvideContactMoreInfoPresenterFactory(module, contactViewDataProvider);
    }
}
