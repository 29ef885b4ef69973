/*
 * Adapts the module's new-cooperation presenter method to a Provider: each get pulls fresh values
 * from the two view-data providers, calls the module and rejects a null result. It does no caching
 * itself; the component wraps it in a ScopedProvider so that the module method runs once per
 * component.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CooperationModule_ProvideNewCooperationPresenterFactory implements Factory<INewCooperationPresenter> {
    private final CooperationModule module;
    private final Provider<ApplicationViewData> applicationViewDataProvider;
    private final Provider<CurUserViewData> curUserViewDataProvider;

    /**
     * The asserts check for null arguments only when assertions are enabled; otherwise a null
     * provider shows up later as a NullPointerException inside get.
     */
    public CooperationModule_ProvideNewCooperationPresenterFactory(CooperationModule module, Provider<ApplicationViewData> applicationViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider) {
        assert module != null;
        this.module = module;
        assert applicationViewDataProvider != null;
        this.applicationViewDataProvider = applicationViewDataProvider;
        assert curUserViewDataProvider != null;
        this.curUserViewDataProvider = curUserViewDataProvider;
    }

    @Override
    public INewCooperationPresenter get() {
        // Application view data is fetched before current-user view data, since Java evaluates
        // arguments from left to right.
        INewCooperationPresenter provided = module.provideNewCooperationPresenter(applicationViewDataProvider.get(), curUserViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<INewCooperationPresenter> create(CooperationModule module, Provider<ApplicationViewData> applicationViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider) {
        return new CooperationModule_ProvideNewCooperationPresenterFactory(module, applicationViewDataProvider, curUserViewDataProvider);
    }
}
