/*
 * Supplies an IBindEmailPresenter to Dagger: each get call asks the PassportViewData provider for
 * an instance and passes it to MineModule.provideBindEmailPresenter.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModule_ProvideBindEmailPresenterFactory implements Factory<IBindEmailPresenter> {
    private final MineModule module;
    private final Provider<PassportViewData> passportViewDataProvider;

    public MineModule_ProvideBindEmailPresenterFactory(MineModule module, Provider<PassportViewData> passportViewDataProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later, inside get.
        assert module != null;
        this.module = module;
        assert passportViewDataProvider != null;
        this.passportViewDataProvider = passportViewDataProvider;
    }

    /**
     * The PassportViewData is fetched at call time, not at construction, and a null presenter from
     * the module raises NullPointerException instead of reaching the injected screen.
     */
    @Override
    public IBindEmailPresenter get() {
        IBindEmailPresenter provided = module.provideBindEmailPresenter(passportViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IBindEmailPresenter> create(MineModule module, Provider<PassportViewData> passportViewDataProvider) {
        return new MineModule_ProvideBindEmailPresenterFactory(module, passportViewDataProvider);
    }
}
