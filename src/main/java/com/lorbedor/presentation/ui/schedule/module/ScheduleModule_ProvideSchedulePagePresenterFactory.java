/*
 * Factory for the page presenter: get() resolves the CompanyViewData through its provider, hands
 * it to the module's provide method, and returns the presenter, throwing if the module returns
 * null. It holds only the module and the provider, never a built presenter.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideSchedulePagePresenterFactory implements Factory<ISchedulePagePresenter> {
    private final ScheduleModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;

    /**
     * Both arguments come from the component, and the asserts guard them only when assertions are
     * enabled.
     */
    public ScheduleModule_ProvideSchedulePagePresenterFactory(ScheduleModule module, Provider<CompanyViewData> companyViewDataProvider) {
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public ISchedulePagePresenter get() {
        // The provider is asked on every call, so if it is unscoped a fresh CompanyViewData may be
        // built each time as well.
        ISchedulePagePresenter provided = module.provideSchedulePagePresenter(companyViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    /**
     * Lets the component obtain this factory without naming the constructor; it adds no checks of
     * its own.
     */
    public static Factory<ISchedulePagePresenter> create(ScheduleModule module, Provider<CompanyViewData> companyViewDataProvider) {
        return new ScheduleModule_ProvideSchedulePagePresenterFactory(module, companyViewDataProvider);
    }
}
