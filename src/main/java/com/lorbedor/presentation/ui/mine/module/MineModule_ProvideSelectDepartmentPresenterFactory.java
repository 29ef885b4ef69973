/*
 * Builds ISelectDepartmentPresenter instances by passing a CompanyViewData from its provider to
 * MineModule.provideSelectDepartmentPresenter on every get(). The factory caches nothing, and a
 * null from the module throws instead of being returned.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ISelectDepartmentPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModule_ProvideSelectDepartmentPresenterFactory implements Factory<ISelectDepartmentPresenter> {
    private final MineModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;

    public MineModule_ProvideSelectDepartmentPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {
        // These asserts run only under -ea. Without it, a null provider fails at the first get().
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public ISelectDepartmentPresenter get() {
        // The CompanyViewData is requested again on each call, so any reuse comes from the
        // provider.
        ISelectDepartmentPresenter provided = module.provideSelectDepartmentPresenter(companyViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static creator, equivalent to calling the constructor.
     */
    public static Factory<ISelectDepartmentPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {
        return new MineModule_ProvideSelectDepartmentPresenterFactory(module, companyViewDataProvider);
    }
}
