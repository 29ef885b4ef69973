/*
 * Supplies an IExtendAppsPresenter to Dagger. Each get() takes ApplicationViewData from its
 * provider and passes it to the module's provideExtendAppsPresenter. A null result is turned into
 * a NullPointerException, so get() never returns null. create is a static shortcut for the
 * constructor.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CooperationModule_ProvideExtendAppsPresenterFactory implements Factory<IExtendAppsPresenter> {
    private final CooperationModule module;
    private final Provider<ApplicationViewData> applicationViewDataProvider;

    public CooperationModule_ProvideExtendAppsPresenterFactory(CooperationModule module, Provider<ApplicationViewData> applicationViewDataProvider) {
        assert module != null;
        this.module = module;
        assert applicationViewDataProvider != null;
        this.applicationViewDataProvider = applicationViewDataProvider;
    }

    @Override
    public IExtendAppsPresenter get() {
        // Nothing is cached here, so each get() goes through the module again unless the module
        // itself returns a shared instance.
        IExtendAppsPresenter provided = module.provideExtendAppsPresenter(applicationViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IExtendAppsPresenter> create(CooperationModule module, Provider<ApplicationViewData> applicationViewDataProvider) {
        return new CooperationModule_ProvideExtendAppsPresenterFactory(module, applicationViewDataProvider);
    }
}
