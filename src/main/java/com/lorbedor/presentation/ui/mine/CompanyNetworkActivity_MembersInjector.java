/*
 * Injects CompanyNetworkActivity for Dagger. The base-class injector runs first, and then
 * mPresenter is taken from the ICompanyNetworkPresenter provider. create() is the static factory
 * over the same two arguments.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CompanyNetworkActivity_MembersInjector implements MembersInjector<CompanyNetworkActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ICompanyNetworkPresenter> presenterProvider;

    public CompanyNetworkActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICompanyNetworkPresenter> presenterProvider) {
        // Checked only when assertions are enabled; otherwise a null dependency surfaces as an
        // exception in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CompanyNetworkActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass fields are filled before the presenter, keeping base-then-subclass order.
        supertypeInjector.injectMembers(instance);
        // The provider is queried on each injection; its scope decides whether the presenter
        // instance is shared.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<CompanyNetworkActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICompanyNetworkPresenter> presenterProvider) {
        return new CompanyNetworkActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
