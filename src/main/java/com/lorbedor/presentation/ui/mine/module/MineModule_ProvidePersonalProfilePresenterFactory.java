/*
 * Builds IPersonalProfilePresenter instances by calling MineModule.providePersonalProfilePresenter
 * with a PassportViewData from its provider on each get(). Nothing is cached between calls, and a
 * null from the module throws.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModule_ProvidePersonalProfilePresenterFactory implements Factory<IPersonalProfilePresenter> {
    private final MineModule module;
    private final Provider<PassportViewData> passportViewDataProvider;

    public MineModule_ProvidePersonalProfilePresenterFactory(MineModule module, Provider<PassportViewData> passportViewDataProvider) {
        // These asserts apply only under -ea. Otherwise a null argument shows up as an exception
        // inside get().
        assert module != null;
        this.module = module;
        assert passportViewDataProvider != null;
        this.passportViewDataProvider = passportViewDataProvider;
    }

    @Override
    public IPersonalProfilePresenter get() {
        // The PassportViewData is fetched on each call, so reuse depends on how its provider is
        // scoped.
        IPersonalProfilePresenter provided = module.providePersonalProfilePresenter(passportViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static creator, equivalent to calling the constructor.
     */
    public static Factory<IPersonalProfilePresenter> create(MineModule module, Provider<PassportViewData> passportViewDataProvider) {
        return new MineModule_ProvidePersonalProfilePresenterFactory(module, passportViewDataProvider);
    }
}
