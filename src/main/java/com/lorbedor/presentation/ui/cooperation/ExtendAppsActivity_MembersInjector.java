/*
 * Fills the @Inject field of an ExtendAppsActivity. injectMembers first runs the Activity
 * supertype injector and then assigns mPresenter from the provider, asking it once per call.
 * create builds the same object as the constructor.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.app.Activity;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExtendAppsActivity_MembersInjector implements MembersInjector<ExtendAppsActivity> {
    private final MembersInjector<Activity> supertypeInjector;
    private final Provider<IExtendAppsPresenter> presenterProvider;

    public ExtendAppsActivity_MembersInjector(MembersInjector<Activity> supertypeInjector, Provider<IExtendAppsPresenter> presenterProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null argument is
        // stored as it is.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ExtendAppsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The supertype runs first so inherited fields are set before the subclass field.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<ExtendAppsActivity> create(MembersInjector<Activity> supertypeInjector, Provider<IExtendAppsPresenter> presenterProvider) {
        return new ExtendAppsActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
