/*
 * Supplies IPrivacySettingPresenter instances by calling MineModule.providePrivacySettingPresenter
 * with a PassportViewData and a CurUserViewData from their providers. Both providers are queried
 * again on every get(), and this factory holds no instance of its own. A null from the module
 * becomes a NullPointerException, so callers never receive null.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModule_ProvidePrivacySettingPresenterFactory implements Factory<IPrivacySettingPresenter> {
    private final MineModule module;
    private final Provider<PassportViewData> passportViewDataProvider;
    private final Provider<CurUserViewData> curUserViewDataProvider;

    public MineModule_ProvidePrivacySettingPresenterFactory(MineModule module, Provider<PassportViewData> passportViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider) {
        // These asserts check arguments only with -ea. Without it, nulls are stored and fail at
        // the first get().
        assert module != null;
        this.module = module;
        assert passportViewDataProvider != null;
        this.passportViewDataProvider = passportViewDataProvider;
        assert curUserViewDataProvider != null;
        this.curUserViewDataProvider = curUserViewDataProvider;
    }

    @Override
    public IPrivacySettingPresenter get() {
        // The providers are read in parameter order: passport data, then current-user data.
        IPrivacySettingPresenter provided = module.providePrivacySettingPresenter(passportViewDataProvider.get(), curUserViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static Factory<IPrivacySettingPresenter> create(MineModule module, Provider<PassportViewData> passportViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider) {
        return new MineModule_ProvidePrivacySettingPresenterFactory(module, passportViewDataProvider, curUserViewDataProvider);
    }
}
