/*
 * Fills the @Inject field of RouterActivity. injectMembers runs the BaseActivityV2 injector first,
 * then stores a presenter from the provider in mRouterPresenter. create() is the static factory a
 * component uses to build this injector.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RouterActivity_MembersInjector implements MembersInjector<RouterActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IRouterPresenter> routerPresenterProvider;

    public RouterActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IRouterPresenter> routerPresenterProvider) {
        // Asserts run only when assertions are enabled. Otherwise a null argument fails on the
        // first injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert routerPresenterProvider != null;
        this.routerPresenterProvider = routerPresenterProvider;
    }

    @Override
    public void injectMembers(RouterActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before the subclass field.
        supertypeInjector.injectMembers(instance);
        // The provider is asked on every call. Its scope decides whether activities share one
        // presenter.
        instance.mRouterPresenter = routerPresenterProvider.get();
    }

    public static MembersInjector<RouterActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IRouterPresenter> routerPresenterProvider) {
        return new RouterActivity_MembersInjector(supertypeInjector, routerPresenterProvider);
    }
}
