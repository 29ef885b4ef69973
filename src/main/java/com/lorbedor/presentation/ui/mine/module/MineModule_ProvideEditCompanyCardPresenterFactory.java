/*
 * Adapts MineModule's edit-company-card provider method to Dagger's Factory interface. The
 * constructor stores the module and three dependency providers. Each get() pulls fresh values from
 * those providers, calls the module method and rejects a null result.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvideEditCompanyCardPresenterFactory implements Factory<IEditCompanyCardPresenter> {

    private final MineModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;
    private final Provider<PassportViewData> passportViewDataProvider;
    private final Provider<ContactViewData> contactViewDataProvider;

    public MineModule_ProvideEditCompanyCardPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<PassportViewData> passportViewDataProvider, Provider<ContactViewData> contactViewDataProvider) {
        // These assert statements run only when the JVM has assertions enabled; otherwise a null
        // argument is stored unchecked and fails only later, when get() dereferences it.
        assert module != null;
        
        this.module = module;
        assert companyViewDataProvider != null;
        
        this.companyViewDataProvider = companyViewDataProvider;
        assert passportViewDataProvider != null;
        
        this.passportViewDataProvider = passportViewDataProvider;
        assert contactViewDataProvider != null;
        
        this.contactViewDataProvider = contactViewDataProvider;
    }

    @Override
    public IEditCompanyCardPresenter get() {
        // Builds a new presenter on every call, and this class keeps no copy of the result, so any
        // reuse has to come from whatever wraps this factory.
        IEditCompanyCardPresenter provided = module.provideEditCompanyCardPresenter(companyViewDataProvider.get(), passportViewDataProvider.get(), contactViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static equivalent of the constructor, taking the same arguments in the same order.
     */
    public static Factory<IEditCompanyCardPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<PassportViewData> passportViewDataProvider, Provider<ContactViewData> contactViewDataProvider) {
        return new MineModule_ProvideEditCompanyCardPresenterFactory(module, companyViewDataProvider, passportViewDataProvider, contactViewDataProvider);
    }
}
