/*
 * Fills SystemSettingActivity's injected presenter field. It first lets the BaseActivityV2
 * injector handle inherited members, then takes one presenter from the provider.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SystemSettingActivity_MembersInjector implements MembersInjector<SystemSettingActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ISystemSettingPresenter> presenterProvider;

    public SystemSettingActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISystemSettingPresenter> presenterProvider) {
        // These asserts run only when Java assertions are enabled; otherwise null arguments are
        // stored unchecked.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SystemSettingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype members are set before the subclass field, so base-class fields are already in
        // place when mPresenter is assigned.
        supertypeInjector.injectMembers(instance);
        // get is called on every injection. Whether the same presenter comes back depends on the
        // provider, which DaggerMineComponent wraps in ScopedProvider.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<SystemSettingActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISystemSettingPresenter> presenterProvider) {
        return new SystemSettingActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
