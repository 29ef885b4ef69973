/*
 * Builds an ISendAddressPresenter whenever get is called, feeding a CompanyViewData from the
 * provider to AddressBookModule.provideSendAddressPresenter. The provider is consulted again on
 * every call, and nothing is cached.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideSendAddressPresenterFactory implements Factory<ISendAddressPresenter> {
    private final AddressBookModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;

    public AddressBookModule_ProvideSendAddressPresenterFactory(AddressBookModule module, Provider<CompanyViewData> companyViewDataProvider) {
        // These asserts are skipped unless the JVM runs with assertions enabled. In that case a
        // null is stored and surfaces later in get.
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public ISendAddressPresenter get() {
        ISendAddressPresenter provided = module.provideSendAddressPresenter(companyViewDataProvider.get());
        // Null is not a legal result from the non-nullable provider method, so it is turned into
        // an exception at this point.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISendAddressPresenter> create(AddressBookModule module, Provider<CompanyViewData> companyViewDataProvider) {
        return new AddressBookModule_ProvideSendAddressPresenterFactory(module, companyViewDataProvider);
    }
}
