/*
 * Adapts LoginModule.provideWelcomePresenter to a Factory: every get() reads the current user view
 * data provider afresh, passes that value to the module and returns the presenter, throwing
 * NullPointerException if the module returns null.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginModule_ProvideWelcomePresenterFactory implements Factory<IWelcomePresenter> {
    private final LoginModule module;
    private final Provider<CurUserViewData> curUserViewDataProvider;

    public LoginModule_ProvideWelcomePresenterFactory(LoginModule module, Provider<CurUserViewData> curUserViewDataProvider) {
        assert module != null;
        this.module = module;
        assert curUserViewDataProvider != null;
        this.curUserViewDataProvider = curUserViewDataProvider;
    }

    @Override
    public IWelcomePresenter get() {
        // With no scoping wrapper, each call returns whatever the module builds for the newly
        // fetched view data.
        IWelcomePresenter provided = module.provideWelcomePresenter(curUserViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Equivalent to calling the constructor.
     */
    public static Factory<IWelcomePresenter> create(LoginModule module, Provider<CurUserViewData> curUserViewDataProvider) {
        return new LoginModule_ProvideWelcomePresenterFactory(module, curUserViewDataProvider);
    }
}
