/*
 * Supplies an IDepartmentContactListPresenter by passing one ContactViewData, drawn from its
 * provider on every get, to AddressBookModule.provideDepartmentContactListPresenter, and rejecting
 * a null result with a NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideDepartmentContactListPresenterFactory implements Factory<IDepartmentContactListPresenter> {
    private final AddressBookModule module;
    /**
     * Kept as a Provider so resolution of the ContactViewData waits until get runs.
     */
    private final Provider<ContactViewData> contactViewDataProvider;

    public AddressBookModule_ProvideDepartmentContactListPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
        assert module != null;
        this.module = module;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
    }

    @Override
    public IDepartmentContactListPresenter get() {
        // The factory itself stores no presenter, so each call goes back to the module.
        IDepartmentContactListPresenter provided = module.provideDepartmentContactListPresenter(contactViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static counterpart of the constructor with identical arguments.
     */
    public static Factory<IDepartmentContactListPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
        return new AddressBookModule_ProvideDepartmentContactListPresenterFactory(module, contactViewDataProvider);
    }
}
