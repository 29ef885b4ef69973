/*
 * Fills the injected fields of a CompanyListActivity. The base-class injector runs first, then the
 * presenter field is set from its provider. create only wraps the constructor.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CompanyListActivity_MembersInjector implements MembersInjector<CompanyListActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<ICompanyListPresenter> mPresenterProvider;

    public CompanyListActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICompanyListPresenter> mPresenterProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null argument is
        // stored and fails later inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(CompanyListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fills the BaseActivityV2 fields before this class's own field.
        supertypeInjector.injectMembers(instance);
        // The provider is asked again on each call. Whether that gives a new or a shared presenter
        // depends on how the provider is scoped.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<CompanyListActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICompanyListPresenter> mPresenterProvider) {
        return new CompanyListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
