/*
 * Creates IDepartmentContactPresenter instances for Dagger: each get fetches one ContactViewData
 * from its provider, calls AddressBookModule.provideDepartmentContactPresenter with it, and throws
 * NullPointerException instead of returning null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideDepartmentContactPresenterFactory implements Factory<IDepartmentContactPresenter> {
    private final AddressBookModule module;
    private final Provider<ContactViewData> contactViewDataProvider;

    /**
     * Both arguments are required; the asserts check that only when assertions are enabled at
     * runtime.
     */
    public AddressBookModule_ProvideDepartmentContactPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
        assert module != null;
        this.module = module;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
    }

    @Override
    public IDepartmentContactPresenter get() {
        // The provider's get is invoked before the module method, so any exception it throws stops
        // the call before the module runs.
        IDepartmentContactPresenter provided = module.provideDepartmentContactPresenter(contactViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IDepartmentContactPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
        return new AddressBookModule_ProvideDepartmentContactPresenterFactory(module, contactViewDataProvider);
    }
}
