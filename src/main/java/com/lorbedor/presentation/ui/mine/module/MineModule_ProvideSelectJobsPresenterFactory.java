/*
 * Builds ISelectJobsPresenter instances by calling MineModule.provideSelectJobsPresenter with a
 * CompanyViewData from its provider on each get(). No instance is kept, and a null from the module
 * throws a NullPointerException.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ISelectJobsPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModule_ProvideSelectJobsPresenterFactory implements Factory<ISelectJobsPresenter> {
    private final MineModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;

    public MineModule_ProvideSelectJobsPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {
        // These asserts are active only with -ea. Otherwise nulls fail inside get().
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public ISelectJobsPresenter get() {
        // The CompanyViewData is fetched per call, so sharing depends on how its provider is
        // scoped.
        ISelectJobsPresenter provided = module.provideSelectJobsPresenter(companyViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static creator that matches the constructor.
     */
    public static Factory<ISelectJobsPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {
        return new MineModule_ProvideSelectJobsPresenterFactory(module, companyViewDataProvider);
    }
}
