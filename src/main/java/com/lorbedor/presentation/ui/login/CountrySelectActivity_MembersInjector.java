/*
 * Fills the injected fields of a CountrySelectActivity in two steps: the fields inherited from
 * BaseActivityV2 through the supertype injector, then mCountrySelectPresenter from its provider.
 * The static create method builds the injector from those two collaborators and keeps them for
 * later injectMembers calls.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CountrySelectActivity_MembersInjector implements MembersInjector<CountrySelectActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ICountrySelectPresenter> countrySelectPresenterProvider;

    public CountrySelectActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICountrySelectPresenter> countrySelectPresenterProvider) {
        // These asserts test the arguments only when Java assertions are enabled at run time.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert countrySelectPresenterProvider != null;
        this.countrySelectPresenterProvider = countrySelectPresenterProvider;
    }

    @Override
    public void injectMembers(CountrySelectActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are injected before the presenter, so the BaseActivityV2 part of the
        // activity is filled first.
        supertypeInjector.injectMembers(instance);
        // Each injection calls get() on the provider, so whether activities share one presenter
        // depends on that provider's scope.
        instance.mCountrySelectPresenter = countrySelectPresenterProvider.get();
    }

    public static MembersInjector<CountrySelectActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICountrySelectPresenter> countrySelectPresenterProvider) {
        return new CountrySelectActivity_MembersInjector(supertypeInjector, countrySelectPresenterProvider);
    }
}
