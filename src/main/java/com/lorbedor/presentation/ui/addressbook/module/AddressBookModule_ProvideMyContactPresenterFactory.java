/*
 * Supplies an IMyContactPresenter by handing a freshly provided ContactViewData to
 * AddressBookModule.provideMyContactPresenter each time get runs. There is no caching here; any
 * sharing of instances depends on the module and the provider.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideMyContactPresenterFactory implements Factory<IMyContactPresenter> {
    private final AddressBookModule module;
    private final Provider<ContactViewData> contactViewDataProvider;

    public AddressBookModule_ProvideMyContactPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
        // These only run when assertions are enabled. With them off, a null value slips through to
        // get and fails there.
        assert module != null;
        this.module = module;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
    }

    @Override
    public IMyContactPresenter get() {
        IMyContactPresenter provided = module.provideMyContactPresenter(contactViewDataProvider.get());
        // The provider method is not declared nullable, so null is rejected here rather than
        // passed on.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IMyContactPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
        return new AddressBookModule_ProvideMyContactPresenterFactory(module, contactViewDataProvider);
    }
}
