/*
 * Dagger member injector for PasswordVerifyFragment. It fills the inherited BaseFragmentV2 fields
 * through the supertype injector, then assigns mPresenter from the provider.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PasswordVerifyFragment_MembersInjector implements MembersInjector<PasswordVerifyFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<IPasswordVerifyPresenter> presenterProvider;

    public PasswordVerifyFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IPasswordVerifyPresenter> presenterProvider) {
        // Java asserts run only with assertions enabled, so in a normal build a null argument is
        // not caught here.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PasswordVerifyFragment instance) {
        // Injecting into null is refused at once with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Runs after the supertype injection, so base-class fields are ready first; the presenter
        // instance is whatever the provider yields.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<PasswordVerifyFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IPasswordVerifyPresenter> presenterProvider) {
        return new PasswordVerifyFragment_MembersInjector(supertypeInjector, presenterProvider);
    }
}
