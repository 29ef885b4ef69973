/*
 * Dagger member injector for NewPasswordFragment. It first lets the injector for BaseFragmentV2
 * fill the inherited fields, then sets mPresenter from the provider.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewPasswordFragment_MembersInjector implements MembersInjector<NewPasswordFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<INewPasswordPresenter> presenterProvider;

    public NewPasswordFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<INewPasswordPresenter> presenterProvider) {
        // These asserts check only when assertions are enabled; otherwise a null argument surfaces
        // later as a NullPointerException inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NewPasswordFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The supertype goes first so base-class fields are set before this class's own field; the
        // presenter is whatever the provider returns on this call.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<NewPasswordFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<INewPasswordPresenter> presenterProvider) {
        return new NewPasswordFragment_MembersInjector(supertypeInjector, presenterProvider);
    }
}
