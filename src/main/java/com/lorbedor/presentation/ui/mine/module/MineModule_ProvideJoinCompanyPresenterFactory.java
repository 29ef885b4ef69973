/*
 * Builds an IJoinCompanyPresenter through MineModule.provideJoinCompanyPresenter, feeding it a
 * CompanyViewData and an OauthViewData drawn from their providers on each get(). The factory holds
 * no instance itself, so each call yields whatever the module returns at that moment. A null from
 * the module throws instead of being handed on.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModule_ProvideJoinCompanyPresenterFactory implements Factory<IJoinCompanyPresenter> {
    private final MineModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;
    private final Provider<OauthViewData> oauthViewDataProvider;

    public MineModule_ProvideJoinCompanyPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<OauthViewData> oauthViewDataProvider) {
        // These null checks act only with -ea. Otherwise a null provider fails at the first get().
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
        assert oauthViewDataProvider != null;
        this.oauthViewDataProvider = oauthViewDataProvider;
    }

    @Override
    public IJoinCompanyPresenter get() {
        // Company data is fetched before OAuth data. Both are fetched fresh on every call.
        IJoinCompanyPresenter provided = module.provideJoinCompanyPresenter(companyViewDataProvider.get(), oauthViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Alternative to the constructor that returns the Factory interface.
     */
    public static Factory<IJoinCompanyPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<OauthViewData> oauthViewDataProvider) {
        return new MineModule_ProvideJoinCompanyPresenterFactory(module, companyViewDataProvider, oauthViewDataProvider);
    }
}
