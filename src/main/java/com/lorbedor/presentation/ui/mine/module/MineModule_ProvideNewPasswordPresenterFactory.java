/*
 * Produces INewPasswordPresenter instances for dagger by passing a PassportViewData from its
 * provider to MineModule.provideNewPasswordPresenter on every get(). Nothing is cached, and a null
 * from the module throws.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModule_ProvideNewPasswordPresenterFactory implements Factory<INewPasswordPresenter> {
    private final MineModule module;
    private final Provider<PassportViewData> passportViewDataProvider;

    public MineModule_ProvideNewPasswordPresenterFactory(MineModule module, Provider<PassportViewData> passportViewDataProvider) {
        // These asserts check only under -ea. A null provider otherwise surfaces as a
        // NullPointerException in get().
        assert module != null;
        this.module = module;
        assert passportViewDataProvider != null;
        this.passportViewDataProvider = passportViewDataProvider;
    }

    @Override
    public INewPasswordPresenter get() {
        // The provider is read on each call, so its own scoping decides whether the same
        // PassportViewData is reused.
        INewPasswordPresenter provided = module.provideNewPasswordPresenter(passportViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static creator that matches the constructor.
     */
    public static Factory<INewPasswordPresenter> create(MineModule module, Provider<PassportViewData> passportViewDataProvider) {
        return new MineModule_ProvideNewPasswordPresenterFactory(module, passportViewDataProvider);
    }
}
