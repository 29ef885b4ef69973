/*
 * Dagger members injector for DebugInfoActivity. injectMembers first runs the BaseActivityV2
 * injector on the instance, then sets mPresenter from the provider, so base-class fields are
 * filled before the presenter. create is the factory that builds it from both parts.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DebugInfoActivity_MembersInjector implements MembersInjector<DebugInfoActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IDebugInfoPresenter> presenterProvider;

    public DebugInfoActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IDebugInfoPresenter> presenterProvider) {
        // These asserts only run when Java assertions are enabled; otherwise a null argument
        // surfaces later, at injection.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(DebugInfoActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The provider's get is called on every injection.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<DebugInfoActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IDebugInfoPresenter> presenterProvider) {
        return new DebugInfoActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
