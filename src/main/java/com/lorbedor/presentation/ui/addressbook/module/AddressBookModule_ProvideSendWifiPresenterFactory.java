/*
 * Supplies an ISendWifiPresenter on each get by giving a CompanyViewData from the provider to
 * AddressBookModule.provideSendWifiPresenter. Nothing is cached, so module and provider are both
 * called every time.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideSendWifiPresenterFactory implements Factory<ISendWifiPresenter> {
    private final AddressBookModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;

    public AddressBookModule_ProvideSendWifiPresenterFactory(AddressBookModule module, Provider<CompanyViewData> companyViewDataProvider) {
        // Active only when JVM assertions are on. With them off, a null here fails later in get.
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public ISendWifiPresenter get() {
        ISendWifiPresenter provided = module.provideSendWifiPresenter(companyViewDataProvider.get());
        // A null return breaks the non-nullable provider contract, so it becomes an exception
        // here.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISendWifiPresenter> create(AddressBookModule module, Provider<CompanyViewData> companyViewDataProvider) {
        return new AddressBookModule_ProvideSendWifiPresenterFactory(module, companyViewDataProvider);
    }
}
