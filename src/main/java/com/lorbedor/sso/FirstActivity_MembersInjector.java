/*
 * Fills the activity's injected fields. The parent class's fields are filled first through the
 * supertype injector, and then the presenter field is set from its provider, which is asked again
 * on each injectMembers call.
 */
package com.lorbedor.sso;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstActivity_MembersInjector implements MembersInjector<FirstActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ISSOAccountPresenter> mISSOAccountPresenterProvider;

    public FirstActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISSOAccountPresenter> mISSOAccountPresenterProvider) {
        // Assertions run only when enabled; otherwise a null provider is stored and fails later,
        // when injection calls it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mISSOAccountPresenterProvider != null;
        this.mISSOAccountPresenterProvider = mISSOAccountPresenterProvider;
    }

    @Override
    public void injectMembers(FirstActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Parent fields are handled first, so the presenter field is set after everything the
        // parent injector sets.
        supertypeInjector.injectMembers(instance);
        instance.mISSOAccountPresenter = mISSOAccountPresenterProvider.get();
    }

    public static MembersInjector<FirstActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISSOAccountPresenter> mISSOAccountPresenterProvider) {
        return new FirstActivity_MembersInjector(supertypeInjector, mISSOAccountPresenterProvider);
    }
}
