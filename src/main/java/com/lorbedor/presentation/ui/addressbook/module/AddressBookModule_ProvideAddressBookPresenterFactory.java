/*
 * Dagger factory that builds the address book presenter. It keeps the module and three view-data
 * providers, and each get call takes one value from every provider and passes all three to the
 * module's provide method. Nothing is cached, so each get returns whatever the module produces
 * that time. A null result becomes a NullPointerException, because the provide method is not
 * marked nullable and injection sites rely on a real presenter.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideAddressBookPresenterFactory implements Factory<IAddressBookPresenter> {
    private final AddressBookModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;
    private final Provider<ContactViewData> contactViewDataProvider;
    private final Provider<GroupViewData> groupViewDataProvider;

    public AddressBookModule_ProvideAddressBookPresenterFactory(AddressBookModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<ContactViewData> contactViewDataProvider, Provider<GroupViewData> groupViewDataProvider) {
        // These asserts run only when JVM assertions are enabled. Otherwise a null argument is
        // stored and fails later, on the first get.
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
        assert groupViewDataProvider != null;
        this.groupViewDataProvider = groupViewDataProvider;
    }

    @Override
    public IAddressBookPresenter get() {
        // Providers are queried in the order company, contact, group, and this happens again on
        // every call.
        IAddressBookPresenter provided = module.provideAddressBookPresenter(companyViewDataProvider.get(), contactViewDataProvider.get(), groupViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point that simply calls the constructor, with the same argument checks.
     */
    public static Factory<IAddressBookPresenter> create(AddressBookModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<ContactViewData> contactViewDataProvider, Provider<GroupViewData> groupViewDataProvider) {
        return new AddressBookModule_ProvideAddressBookPresenterFactory(module, companyViewDataProvider, contactViewDataProvider, groupViewDataProvider);
    }
}
