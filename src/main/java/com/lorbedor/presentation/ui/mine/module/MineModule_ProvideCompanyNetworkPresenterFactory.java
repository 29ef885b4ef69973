/*
 * Produces an ICompanyNetworkPresenter for Dagger: every get call takes a CompanyViewData from its
 * provider and passes it into MineModule.provideCompanyNetworkPresenter.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModule_ProvideCompanyNetworkPresenterFactory implements Factory<ICompanyNetworkPresenter> {
    private final MineModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;

    public MineModule_ProvideCompanyNetworkPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {
        // If assertions are off at runtime, a null argument passes here and fails only in get.
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    /**
     * The view data is fetched on each call; a null result from the module raises
     * NullPointerException.
     */
    @Override
    public ICompanyNetworkPresenter get() {
        ICompanyNetworkPresenter provided = module.provideCompanyNetworkPresenter(companyViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Builds the factory; neither the module nor the provider is called until get.
     */
    public static Factory<ICompanyNetworkPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {
        return new MineModule_ProvideCompanyNetworkPresenterFactory(module, companyViewDataProvider);
    }
}
