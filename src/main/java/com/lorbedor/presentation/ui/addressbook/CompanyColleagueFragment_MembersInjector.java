/*
 * Sets CompanyColleagueFragment's injected fields. The BaseAddressBookFragment injector runs first
 * for inherited members, then mColleaguePresenter receives a value from the provider on each call.
 * A null fragment throws NullPointerException before any injection.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CompanyColleagueFragment_MembersInjector implements MembersInjector<CompanyColleagueFragment> {
    private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
    private final Provider<ICompanyColleaguePresenter> colleaguePresenterProvider;

    public CompanyColleagueFragment_MembersInjector(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<ICompanyColleaguePresenter> colleaguePresenterProvider) {
        // These checks work only with assertions enabled; without them a null provider fails at
        // injection time.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert colleaguePresenterProvider != null;
        this.colleaguePresenterProvider = colleaguePresenterProvider;
    }

    @Override
    public void injectMembers(CompanyColleagueFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mColleaguePresenter = colleaguePresenterProvider.get();
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<CompanyColleagueFragment> create(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<ICompanyColleaguePresenter> colleaguePresenterProvider) {
        return new CompanyColleagueFragment_MembersInjector(supertypeInjector, colleaguePresenterProvider);
    }
}
