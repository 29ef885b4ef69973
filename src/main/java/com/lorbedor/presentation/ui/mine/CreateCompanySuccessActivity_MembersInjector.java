/*
 * Injects CreateCompanySuccessActivity for Dagger. The base-class injector runs first, and then
 * mPresenter gets its value from the ICreateCompanySuccessPresenter provider. create() is a static
 * factory for the same two inputs.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateCompanySuccessActivity_MembersInjector implements MembersInjector<CreateCompanySuccessActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ICreateCompanySuccessPresenter> presenterProvider;

    public CreateCompanySuccessActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICreateCompanySuccessPresenter> presenterProvider) {
        // Only enforced when assertions are enabled; otherwise a null dependency fails later, in
        // injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CreateCompanySuccessActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Injects the BaseActivityV2 fields before the subclass's own presenter.
        supertypeInjector.injectMembers(instance);
        // The provider is called on every injection, and its scope decides whether the presenter
        // is shared.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<CreateCompanySuccessActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICreateCompanySuccessPresenter> presenterProvider) {
        return new CreateCompanySuccessActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
