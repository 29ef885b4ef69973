/*
 * Supplies ICreateCompanySuccessPresenter instances to dagger by calling
 * MineModule.provideCreateCompanySuccessPresenter with a CompanyViewData and an InvitationViewData
 * taken from their providers. Every get() goes through the module again and asks both providers
 * again. Nothing is cached here, so any scoping comes from the providers or from whatever wraps
 * this factory. A null result from the module becomes a NullPointerException.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModule_ProvideCreateCompanySuccessPresenterFactory implements Factory<ICreateCompanySuccessPresenter> {
    private final MineModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;
    private final Provider<InvitationViewData> invitationViewDataProvider;

    public MineModule_ProvideCreateCompanySuccessPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
        // These asserts run only when assertions are enabled with -ea. Without it, a null argument
        // is stored, and the failure shows up later inside get().
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
        assert invitationViewDataProvider != null;
        this.invitationViewDataProvider = invitationViewDataProvider;
    }

    @Override
    public ICreateCompanySuccessPresenter get() {
        // The providers are asked in parameter order: company data first, then invitation data.
        ICreateCompanySuccessPresenter provided = module.provideCreateCompanySuccessPresenter(companyViewDataProvider.get(), invitationViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point that does the same as the constructor but returns the Factory interface
     * type.
     */
    public static Factory<ICreateCompanySuccessPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
        return new MineModule_ProvideCreateCompanySuccessPresenterFactory(module, companyViewDataProvider, invitationViewDataProvider);
    }
}
