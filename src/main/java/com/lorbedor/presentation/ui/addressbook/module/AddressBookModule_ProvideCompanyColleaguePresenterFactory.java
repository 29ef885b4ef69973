/*
 * Assembles an ICompanyColleaguePresenter from four view-data objects. Each get call asks the
 * contact, group, company and role providers for one value apiece, in that order, and passes them
 * to AddressBookModule.provideCompanyColleaguePresenter. The factory keeps no presenter between
 * calls, and a null from the module becomes a NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideCompanyColleaguePresenterFactory implements Factory<ICompanyColleaguePresenter> {
    private final AddressBookModule module;
    private final Provider<ContactViewData> contactViewDataProvider;
    private final Provider<GroupViewData> groupViewDataProvider;
    private final Provider<CompanyViewData> companyViewDataProvider;
    private final Provider<RoleViewData> roleViewDataProvider;

    /**
     * The four providers have distinct types, so passing them in the wrong order to this
     * constructor or to create fails at compile time rather than at runtime.
     */
    public AddressBookModule_ProvideCompanyColleaguePresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider, Provider<GroupViewData> groupViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<RoleViewData> roleViewDataProvider) {
        assert module != null;
        this.module = module;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
        assert groupViewDataProvider != null;
        this.groupViewDataProvider = groupViewDataProvider;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
        assert roleViewDataProvider != null;
        this.roleViewDataProvider = roleViewDataProvider;
    }

    @Override
    public ICompanyColleaguePresenter get() {
        // One value is drawn from every provider per call, so four provider lookups happen each
        // time a presenter is requested, left to right as written.
        ICompanyColleaguePresenter provided = module.provideCompanyColleaguePresenter(contactViewDataProvider.get(), groupViewDataProvider.get(), companyViewDataProvider.get(), roleViewDataProvider.get());
        // Guarantees get never hands back null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ICompanyColleaguePresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider, Provider<GroupViewData> groupViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<RoleViewData> roleViewDataProvider) {
        return new AddressBookModule_ProvideCompanyColleaguePresenterFactory(module, contactViewDataProvider, groupViewDataProvider, companyViewDataProvider, roleViewDataProvider);
    }
}
