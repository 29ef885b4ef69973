/*
 * Fills the @Inject field of RegisterSetPasswordFragment. injectMembers first runs the
 * BaseFragmentV2 injector, then stores a presenter from the provider in mPresenter. create() is
 * the static factory a component uses to build this injector.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterSetPasswordFragment_MembersInjector implements MembersInjector<RegisterSetPasswordFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<IRegisterSetPasswordPresenter> presenterProvider;

    public RegisterSetPasswordFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IRegisterSetPasswordPresenter> presenterProvider) {
        // Checked only when assertions are enabled. Otherwise a null argument fails later, on the
        // first injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RegisterSetPasswordFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before the subclass field.
        supertypeInjector.injectMembers(instance);
        // The provider is asked on every call. Its scope decides whether fragments share one
        // presenter.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<RegisterSetPasswordFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IRegisterSetPasswordPresenter> presenterProvider) {
        return new RegisterSetPasswordFragment_MembersInjector(supertypeInjector, presenterProvider);
    }
}
