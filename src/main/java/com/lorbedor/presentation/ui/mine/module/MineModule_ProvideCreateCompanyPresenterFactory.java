/*
 * Gives Dagger an ICreateCompanyPresenter by taking a CompanyViewData from its provider on each
 * get call and passing it into MineModule.provideCreateCompanyPresenter.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModule_ProvideCreateCompanyPresenterFactory implements Factory<ICreateCompanyPresenter> {
    private final MineModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;

    public MineModule_ProvideCreateCompanyPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {
        // Null checks here run only when the JVM enables assertions.
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    /**
     * Resolves the CompanyViewData lazily, at call time; NullPointerException is thrown if the
     * module returns null.
     */
    @Override
    public ICreateCompanyPresenter get() {
        ICreateCompanyPresenter provided = module.provideCreateCompanyPresenter(companyViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Stores the module and provider without resolving either yet.
     */
    public static Factory<ICreateCompanyPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {
        return new MineModule_ProvideCreateCompanyPresenterFactory(module, companyViewDataProvider);
    }
}
