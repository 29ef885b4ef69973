/*
 * Fills CompanyInvitationActivity's injected fields for Dagger. The base-class injector runs
 * first, and then mPresenter takes a value from the provider. create() builds the injector from
 * those two dependencies.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CompanyInvitationActivity_MembersInjector implements MembersInjector<CompanyInvitationActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ICompanyInvitationPresenter> presenterProvider;

    public CompanyInvitationActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICompanyInvitationPresenter> presenterProvider) {
        // These asserts only run when assertions are enabled; otherwise a null dependency passes
        // here and fails later, in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CompanyInvitationActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // BaseActivityV2 members are injected before the subclass field, so the whole inheritance
        // chain is filled.
        supertypeInjector.injectMembers(instance);
        // Each call asks the provider again; whether that yields a shared or a new presenter
        // depends on the provider's scope.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<CompanyInvitationActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICompanyInvitationPresenter> presenterProvider) {
        return new CompanyInvitationActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
