/*
 * Fills a CompanyGroupFragment's injected members. The BaseAddressBookFragment superclass members
 * go through the supertype injector first, then the fragment's own presenter comes from the
 * provider. create is a static factory for the same constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CompanyGroupFragment_MembersInjector implements MembersInjector<CompanyGroupFragment> {
    private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
    private final Provider<ICompanyGroupPresenter> presenterProvider;

    public CompanyGroupFragment_MembersInjector(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<ICompanyGroupPresenter> presenterProvider) {
        // These asserts only check when the JVM runs with assertions enabled; otherwise a null is
        // stored and fails at the first injection.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CompanyGroupFragment instance) {
        // A null instance fails at once, before any member is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<CompanyGroupFragment> create(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<ICompanyGroupPresenter> presenterProvider) {
        return new CompanyGroupFragment_MembersInjector(supertypeInjector, presenterProvider);
    }
}
