/*
 * Injects CreateCompanyActivity for Dagger. BaseActivityV2's fields are filled first, and then
 * mPresenter is set from the ICreateCompanyPresenter provider. create() is the static factory
 * taking the same two dependencies.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateCompanyActivity_MembersInjector implements MembersInjector<CreateCompanyActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ICreateCompanyPresenter> presenterProvider;

    public CreateCompanyActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICreateCompanyPresenter> presenterProvider) {
        // These asserts act only with assertions enabled; otherwise nulls are stored and fail
        // later, on use.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CreateCompanyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass injection runs before the subclass field is set.
        supertypeInjector.injectMembers(instance);
        // A fresh provider call happens on each injection; the provider's scope decides whether
        // instances are shared.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<CreateCompanyActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICreateCompanyPresenter> presenterProvider) {
        return new CreateCompanyActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
