/*
 * Injects a PushSettingsActivity by first running the BaseActivityV2 injector and then assigning
 * mPresenter from the IPushSettingsPresenter Provider. create() wraps the two inputs in a new
 * injector.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PushSettingsActivity_MembersInjector implements MembersInjector<PushSettingsActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IPushSettingsPresenter> presenterProvider;

    public PushSettingsActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IPushSettingsPresenter> presenterProvider) {
        // These asserts only fire when assertions are enabled. Otherwise null inputs are stored as
        // given.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PushSettingsActivity instance) {
        // Rejects a null instance up front with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class is injected before the subclass, so inherited members are set before
        // mPresenter.
        supertypeInjector.injectMembers(instance);
        // Each injection calls get() once. Whether that gives the same presenter each time depends
        // on the Provider.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<PushSettingsActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IPushSettingsPresenter> presenterProvider) {
        return new PushSettingsActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
