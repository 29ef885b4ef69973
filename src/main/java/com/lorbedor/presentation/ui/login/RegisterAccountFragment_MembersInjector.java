/*
 * Fills the injected members of a RegisterAccountFragment. It runs the BaseFragmentV2 injector
 * first, then sets mRegisterAccountPresenter from its provider. create is a static shortcut for
 * the constructor with the same two arguments.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterAccountFragment_MembersInjector implements MembersInjector<RegisterAccountFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<IRegisterAccountPresenter> registerAccountPresenterProvider;

    public RegisterAccountFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IRegisterAccountPresenter> registerAccountPresenterProvider) {
        // The null checks run only when assertions are enabled. A null that gets past them fails
        // at the first injectMembers call.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert registerAccountPresenterProvider != null;
        this.registerAccountPresenterProvider = registerAccountPresenterProvider;
    }

    @Override
    public void injectMembers(RegisterAccountFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are set before the presenter field. The provider is asked again on
        // every call, so two injections may or may not share a presenter, depending on the
        // provider.
        supertypeInjector.injectMembers(instance);
        instance.mRegisterAccountPresenter = registerAccountPresenterProvider.get();
    }

    public static MembersInjector<RegisterAccountFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IRegisterAccountPresenter> registerAccountPresenterProvider) {
        return new RegisterAccountFragment_MembersInjector(supertypeInjector, registerAccountPresenterProvider);
    }
}
