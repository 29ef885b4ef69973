/*
 * Builds an IMyContactFilterPresenter on each get by passing a CompanyViewData from its provider
 * to AddressBookModule.provideMyContactFilterPresenter. The factory holds only the module and the
 * provider. Create it with create or the constructor, then call get as often as needed.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideMyContactFilterPresenterFactory implements Factory<IMyContactFilterPresenter> {
    private final AddressBookModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;

    public AddressBookModule_ProvideMyContactFilterPresenterFactory(AddressBookModule module, Provider<CompanyViewData> companyViewDataProvider) {
        // These checks only work with JVM assertions enabled. Without them, a null module or
        // provider shows up later as a NullPointerException inside get.
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public IMyContactFilterPresenter get() {
        IMyContactFilterPresenter provided = module.provideMyContactFilterPresenter(companyViewDataProvider.get());
        // A null result from the non-nullable provider method is rejected here, so callers of get
        // never receive null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IMyContactFilterPresenter> create(AddressBookModule module, Provider<CompanyViewData> companyViewDataProvider) {
        return new AddressBookModule_ProvideMyContactFilterPresenterFactory(module, companyViewDataProvider);
    }
}
