/*
 * Builds an IMyGroupPresenter from two dependencies, a GroupViewData and a CompanyViewData, each
 * pulled from its own provider on every get and passed to
 * AddressBookModule.provideMyGroupPresenter. The factory stores only the module and the two
 * providers, and it caches nothing between calls.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideMyGroupPresenterFactory implements Factory<IMyGroupPresenter> {
    private final AddressBookModule module;
    private final Provider<GroupViewData> groupViewDataProvider;
    private final Provider<CompanyViewData> companyViewDataProvider;

    public AddressBookModule_ProvideMyGroupPresenterFactory(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        // Each of these null checks is active only with JVM assertions on. When assertions are
        // off, a missing provider goes unnoticed until get dereferences it.
        assert module != null;
        this.module = module;
        assert groupViewDataProvider != null;
        this.groupViewDataProvider = groupViewDataProvider;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public IMyGroupPresenter get() {
        // Java evaluates arguments left to right, so the group provider is asked before the
        // company provider. This order matches the module method's parameter order.
        IMyGroupPresenter provided = module.provideMyGroupPresenter(groupViewDataProvider.get(), companyViewDataProvider.get());
        // A null result would break the non-nullable contract of the provider method, so it
        // becomes an exception here.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IMyGroupPresenter> create(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        return new AddressBookModule_ProvideMyGroupPresenterFactory(module, groupViewDataProvider, companyViewDataProvider);
    }
}
