/*
 * Supplies an INewContactPresenter on each get by passing a ContactViewData from its provider into
 * AddressBookModule.provideNewContactPresenter. No result is kept between calls.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideNewContactPresenterFactory implements Factory<INewContactPresenter> {
    private final AddressBookModule module;
    private final Provider<ContactViewData> contactViewDataProvider;

    public AddressBookModule_ProvideNewContactPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
        // Only enforced when assertions are enabled. Otherwise a null argument leads to a
        // NullPointerException in get.
        assert module != null;
        this.module = module;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
    }

    @Override
    public INewContactPresenter get() {
        INewContactPresenter provided = module.provideNewContactPresenter(contactViewDataProvider.get());
        // The module method is not nullable, so a null return is reported here instead of being
        // injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<INewContactPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
        return new AddressBookModule_ProvideNewContactPresenterFactory(module, contactViewDataProvider);
    }
}
