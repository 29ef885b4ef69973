/*
 * Injects an AmbassadorActivity by running the BaseActivityV2 injector first and then setting
 * mPresenter from the presenter provider. create builds one from those two dependencies.
 */
package com.lorbedor.presentation.ui.share;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AmbassadorActivity_MembersInjector implements MembersInjector<AmbassadorActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IAmbassadorPresenter> presenterProvider;

    public AmbassadorActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IAmbassadorPresenter> presenterProvider) {
        // These asserts do nothing unless Java assertions are enabled, so a null provider can
        // still be stored here.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AmbassadorActivity instance) {
        // A null activity fails here with a clear message rather than part-way through injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // When built by DaggerAmbassadorModuleComponent the provider is scoped, so repeated
        // injections through one component get the same presenter.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<AmbassadorActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IAmbassadorPresenter> presenterProvider) {
        return new AmbassadorActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
