/*
 * Fills the injected fields of a CompanyListFragment. The BaseFragmentV2 injector runs first, then
 * mPresenter is taken from its provider. create does nothing beyond calling the constructor.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CompanyListFragment_MembersInjector implements MembersInjector<CompanyListFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;

    private final Provider<ICompanyListPresenter> mPresenterProvider;

    public CompanyListFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ICompanyListPresenter> mPresenterProvider) {
        // These checks take effect only with Java assertions enabled. Otherwise a null argument is
        // kept and fails at the first injectMembers call.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(CompanyListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass fields are filled before this class's own field.
        supertypeInjector.injectMembers(instance);
        // The provider is asked each time a fragment is injected. Its scope decides whether
        // fragments share one presenter.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<CompanyListFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ICompanyListPresenter> mPresenterProvider) {
        return new CompanyListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
