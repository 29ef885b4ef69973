/*
 * Fills the @Inject field of RegisterIdentifyCodeFragment. injectMembers first runs the
 * BaseFragmentV2 injector, then takes a presenter from the provider and stores it in mPresenter.
 * create() is the static factory a component uses to build this injector.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterIdentifyCodeFragment_MembersInjector implements MembersInjector<RegisterIdentifyCodeFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<IRegisterIdentifyCodePresenter> presenterProvider;

    public RegisterIdentifyCodeFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IRegisterIdentifyCodePresenter> presenterProvider) {
        // The asserts run only when assertions are enabled. Otherwise a null argument surfaces as
        // a NullPointerException on the first injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RegisterIdentifyCodeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first and the subclass field last.
        supertypeInjector.injectMembers(instance);
        // The provider is asked on every call. Whether the same presenter comes back depends on
        // that provider's scope.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<RegisterIdentifyCodeFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IRegisterIdentifyCodePresenter> presenterProvider) {
        return new RegisterIdentifyCodeFragment_MembersInjector(supertypeInjector, presenterProvider);
    }
}
