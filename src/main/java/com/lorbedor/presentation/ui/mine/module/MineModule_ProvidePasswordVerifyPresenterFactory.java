/*
 * Builds IPasswordVerifyPresenter instances through MineModule.providePasswordVerifyPresenter,
 * using a PassportViewData taken from its provider each time get() runs. The factory keeps no
 * instance, and a null from the module throws a NullPointerException.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModule_ProvidePasswordVerifyPresenterFactory implements Factory<IPasswordVerifyPresenter> {
    private final MineModule module;
    private final Provider<PassportViewData> passportViewDataProvider;

    public MineModule_ProvidePasswordVerifyPresenterFactory(MineModule module, Provider<PassportViewData> passportViewDataProvider) {
        // These asserts are active only under -ea. Without it, a null provider fails later in
        // get().
        assert module != null;
        this.module = module;
        assert passportViewDataProvider != null;
        this.passportViewDataProvider = passportViewDataProvider;
    }

    @Override
    public IPasswordVerifyPresenter get() {
        // The module method must return non-null. The check below enforces that at runtime.
        IPasswordVerifyPresenter provided = module.providePasswordVerifyPresenter(passportViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static creator, equivalent to calling the constructor.
     */
    public static Factory<IPasswordVerifyPresenter> create(MineModule module, Provider<PassportViewData> passportViewDataProvider) {
        return new MineModule_ProvidePasswordVerifyPresenterFactory(module, passportViewDataProvider);
    }
}
