/*
 * Injects a NewCooperationFragment. The BaseFragmentV2 injector runs first for the inherited
 * fields, then mPresenter is taken from the presenter provider. A null instance is rejected with
 * NullPointerException before any field is touched, and create returns the same object the
 * constructor would.
 */
package com.lorbedor.presentation.ui.cooperation;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewCooperationFragment_MembersInjector implements MembersInjector<NewCooperationFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<INewCooperationPresenter> presenterProvider;

    public NewCooperationFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<INewCooperationPresenter> presenterProvider) {
        // These checks run only when assertions are enabled; otherwise a null injector or provider
        // is stored and fails only when it is used.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NewCooperationFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<NewCooperationFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<INewCooperationPresenter> presenterProvider) {
        return new NewCooperationFragment_MembersInjector(supertypeInjector, presenterProvider);
    }
}
