/*
 * Produces ISecuritySettingPresenter instances by calling
 * MineModule.provideSecuritySettingPresenter with a PassportViewData from its provider each time
 * get() runs. No instance is retained, and a null from the module is rejected with a
 * NullPointerException.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModule_ProvideSecuritySettingPresenterFactory implements Factory<ISecuritySettingPresenter> {
    private final MineModule module;
    private final Provider<PassportViewData> passportViewDataProvider;

    public MineModule_ProvideSecuritySettingPresenterFactory(MineModule module, Provider<PassportViewData> passportViewDataProvider) {
        // These asserts are enforced only with -ea. A null provider otherwise fails later inside
        // get().
        assert module != null;
        this.module = module;
        assert passportViewDataProvider != null;
        this.passportViewDataProvider = passportViewDataProvider;
    }

    @Override
    public ISecuritySettingPresenter get() {
        // The PassportViewData is looked up on each call, so its provider's scoping decides
        // sharing.
        ISecuritySettingPresenter provided = module.provideSecuritySettingPresenter(passportViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static creator, equivalent to calling the constructor.
     */
    public static Factory<ISecuritySettingPresenter> create(MineModule module, Provider<PassportViewData> passportViewDataProvider) {
        return new MineModule_ProvideSecuritySettingPresenterFactory(module, passportViewDataProvider);
    }
}
