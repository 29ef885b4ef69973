/*
 * Fills the injected members of a LoginActivity. The members declared on BaseActivityV2 come
 * first, through the supertype injector, and then mLoginPresenter is set from its provider. The
 * constructor and create take the same two collaborators.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ILoginPresenter> loginPresenterProvider;

    public LoginActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ILoginPresenter> loginPresenterProvider) {
        // These asserts are checked only when assertions are enabled. Otherwise a null argument is
        // stored and fails later in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert loginPresenterProvider != null;
        this.loginPresenterProvider = loginPresenterProvider;
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected before the presenter. get is called on every injection,
        // so whether each call gets a new presenter depends on the provider.
        supertypeInjector.injectMembers(instance);
        instance.mLoginPresenter = loginPresenterProvider.get();
    }

    public static MembersInjector<LoginActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ILoginPresenter> loginPresenterProvider) {
        return new LoginActivity_MembersInjector(supertypeInjector, loginPresenterProvider);
    }
}
