/*
 * Hands out IContactDetailPresenter instances by feeding one ContactViewData from its provider
 * into AddressBookModule.provideContactDetailPresenter each time get is called.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideContactDetailPresenterFactory implements Factory<IContactDetailPresenter> {
    private final AddressBookModule module;
    private final Provider<ContactViewData> contactViewDataProvider;

    /**
     * The assertions guard against null arguments only when the JVM runs with assertions enabled.
     */
    public AddressBookModule_ProvideContactDetailPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
        assert module != null;
        this.module = module;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
    }

    @Override
    public IContactDetailPresenter get() {
        // No result is stored, so repeated get calls repeat the provider lookup and the module
        // call.
        IContactDetailPresenter provided = module.provideContactDetailPresenter(contactViewDataProvider.get());
        // Enforces the non-null contract of the binding.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Takes the same arguments as the constructor and returns the instance as the Factory
     * interface type.
     */
    public static Factory<IContactDetailPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
        return new AddressBookModule_ProvideContactDetailPresenterFactory(module, contactViewDataProvider);
    }
}
