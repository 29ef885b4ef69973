/*
 * Adapts RegisterModule.provideRegisterAccountPresenter to a Factory: each get() reads the
 * register view data and then the passport view data from their providers and passes both to the
 * module, throwing NullPointerException if it returns null. The register component wraps this
 * factory in ScopedProvider, so within that component get() here runs at most once.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterAccountPresenterFactory implements Factory<IRegisterAccountPresenter> {
    private final RegisterModule module;
    private final Provider<RegisterViewData> registerViewDataProvider;
    private final Provider<PassportViewData> passportViewDataProvider;

    /**
     * All three arguments are required; the asserts check them only with assertions enabled, and
     * otherwise a null shows up as an exception on the first get().
     */
    public RegisterModule_ProvideRegisterAccountPresenterFactory(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider, Provider<PassportViewData> passportViewDataProvider) {
        assert module != null;
        this.module = module;
        assert registerViewDataProvider != null;
        this.registerViewDataProvider = registerViewDataProvider;
        assert passportViewDataProvider != null;
        this.passportViewDataProvider = passportViewDataProvider;
    }

    @Override
    public IRegisterAccountPresenter get() {
        IRegisterAccountPresenter provided = module.provideRegisterAccountPresenter(registerViewDataProvider.get(), passportViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Returns a new factory on every call; no instance is shared between calls.
     */
    public static Factory<IRegisterAccountPresenter> create(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider, Provider<PassportViewData> passportViewDataProvider) {
        return new RegisterModule_ProvideRegisterAccountPresenterFactory(module, registerViewDataProvider, passportViewDataProvider);
    }
}
