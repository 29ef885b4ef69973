/*
 * Builds an ICompanyCheckPendingListPresenter for Dagger from three dependencies. On each get call
 * it asks the CompanyViewData, ContactViewData and ContactPatch providers for one instance each,
 * in that order, and passes them to MineModule.provideCompanyCheckPendingListPresenter. The order
 * of those arguments must match the module method's parameters.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModule_ProvideCompanyCheckPendingListPresenterFactory implements Factory<ICompanyCheckPendingListPresenter> {
    private final MineModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;
    private final Provider<ContactViewData> contactViewDataProvider;
    private final Provider<ContactPatch> contactPatchProvider;

    public MineModule_ProvideCompanyCheckPendingListPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<ContactViewData> contactViewDataProvider, Provider<ContactPatch> contactPatchProvider) {
        // With assertions disabled these checks do nothing, so a null provider stays unnoticed
        // until get calls it.
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
        assert contactPatchProvider != null;
        this.contactPatchProvider = contactPatchProvider;
    }

    /**
     * None of the three dependencies is resolved until get runs, so building the factory does not
     * touch the graph; if the module returns null, NullPointerException is thrown.
     */
    @Override
    public ICompanyCheckPendingListPresenter get() {
        ICompanyCheckPendingListPresenter provided = module.provideCompanyCheckPendingListPresenter(companyViewDataProvider.get(), contactViewDataProvider.get(), contactPatchProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point that wraps the module and its three providers in a new factory without
     * calling any of them.
     */
    public static Factory<ICompanyCheckPendingListPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<ContactViewData> contactViewDataProvider, Provider<ContactPatch> contactPatchProvider) {
        return new MineModule_ProvideCompanyCheckPendingListPresenterFactory(module, companyViewDataProvider, contactViewDataProvider, contactPatchProvider);
    }
}
