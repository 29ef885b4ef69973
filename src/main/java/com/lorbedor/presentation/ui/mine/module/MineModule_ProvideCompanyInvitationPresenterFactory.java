/*
 * Hands Dagger an ICompanyInvitationPresenter by asking the CompanyViewData provider for an
 * instance on each get call and passing it to MineModule.provideCompanyInvitationPresenter.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModule_ProvideCompanyInvitationPresenterFactory implements Factory<ICompanyInvitationPresenter> {
    private final MineModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;

    public MineModule_ProvideCompanyInvitationPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {
        // These asserts take effect only with assertions enabled at runtime.
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    /**
     * A null presenter from the module is turned into NullPointerException here, so the screen
     * never gets an empty field.
     */
    @Override
    public ICompanyInvitationPresenter get() {
        ICompanyInvitationPresenter provided = module.provideCompanyInvitationPresenter(companyViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Wraps the module and provider without resolving anything yet.
     */
    public static Factory<ICompanyInvitationPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {
        return new MineModule_ProvideCompanyInvitationPresenterFactory(module, companyViewDataProvider);
    }
}
