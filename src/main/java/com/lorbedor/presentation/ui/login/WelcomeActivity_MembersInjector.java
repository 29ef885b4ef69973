/*
 * Fills the @Inject field of WelcomeActivity. injectMembers runs the BaseActivityV2 injector
 * first, then stores a presenter from the provider in mWelcomePresenter. create() is the static
 * factory a component uses to build this injector.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IWelcomePresenter> welcomePresenterProvider;

    public WelcomeActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IWelcomePresenter> welcomePresenterProvider) {
        // Asserts run only when assertions are enabled. Otherwise a null argument fails on the
        // first injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert welcomePresenterProvider != null;
        this.welcomePresenterProvider = welcomePresenterProvider;
    }

    @Override
    public void injectMembers(WelcomeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before the subclass field.
        supertypeInjector.injectMembers(instance);
        // The provider is asked on every call. Its scope decides whether activities share one
        // presenter.
        instance.mWelcomePresenter = welcomePresenterProvider.get();
    }

    public static MembersInjector<WelcomeActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IWelcomePresenter> welcomePresenterProvider) {
        return new WelcomeActivity_MembersInjector(supertypeInjector, welcomePresenterProvider);
    }
}
