/*
 * Supplies an ICompanyGroupPresenter by passing a GroupViewData and a ContactViewData, each
 * fetched anew from its provider on every get, to AddressBookModule.providerCompanyGroupPresenter.
 * Note that this module method is spelled providerCompanyGroupPresenter, unlike the provide prefix
 * used by the other factories. Nothing is cached.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProviderCompanyGroupPresenterFactory implements Factory<ICompanyGroupPresenter> {
    private final AddressBookModule module;
    private final Provider<GroupViewData> groupViewDataProvider;
    private final Provider<ContactViewData> contactViewDataProvider;

    public AddressBookModule_ProviderCompanyGroupPresenterFactory(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<ContactViewData> contactViewDataProvider) {
        // These null checks take effect only when JVM assertions are enabled. Otherwise a null
        // surfaces as a NullPointerException in get.
        assert module != null;
        this.module = module;
        assert groupViewDataProvider != null;
        this.groupViewDataProvider = groupViewDataProvider;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
    }

    @Override
    public ICompanyGroupPresenter get() {
        // Arguments are evaluated left to right, so the group provider runs before the contact
        // provider, in the same order as the module parameters.
        ICompanyGroupPresenter provided = module.providerCompanyGroupPresenter(groupViewDataProvider.get(), contactViewDataProvider.get());
        // Null from a non-nullable provider method is turned into an exception here.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ICompanyGroupPresenter> create(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<ContactViewData> contactViewDataProvider) {
        return new AddressBookModule_ProviderCompanyGroupPresenterFactory(module, groupViewDataProvider, contactViewDataProvider);
    }
}
