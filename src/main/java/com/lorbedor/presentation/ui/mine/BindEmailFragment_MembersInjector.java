/*
 * Injects BindEmailFragment: the base-class injector runs first, then mPresenter is taken from the
 * presenter provider.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BindEmailFragment_MembersInjector implements MembersInjector<BindEmailFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<IBindEmailPresenter> presenterProvider;

    public BindEmailFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IBindEmailPresenter> presenterProvider) {
        // These asserts act only when assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BindEmailFragment instance) {
        // A null instance is rejected before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before the fragment's own, so the presenter is set last;
        // each call asks the provider again.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = presenterProvider.get();
    }

    /**
     * Static factory matching the constructor.
     */
    public static MembersInjector<BindEmailFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IBindEmailPresenter> presenterProvider) {
        return new BindEmailFragment_MembersInjector(supertypeInjector, presenterProvider);
    }
}
