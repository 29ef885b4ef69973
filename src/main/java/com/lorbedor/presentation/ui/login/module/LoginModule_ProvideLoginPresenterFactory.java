/*
 * Adapts LoginModule.provideLoginPresenter to a Factory: each get() pulls one value from the
 * current user view data provider and then one from the oauth view data provider, passes both to
 * the module and returns the result, throwing on null. Nothing is cached here, so repeated get()
 * calls invoke the module again.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<ILoginPresenter> {
    private final LoginModule module;
    private final Provider<CurUserViewData> curUserViewDataProvider;
    private final Provider<OauthViewData> oauthViewDataProvider;

    /**
     * Non-null arguments are asserted only when assertions are enabled.
     */
    public LoginModule_ProvideLoginPresenterFactory(LoginModule module, Provider<CurUserViewData> curUserViewDataProvider, Provider<OauthViewData> oauthViewDataProvider) {
        assert module != null;
        this.module = module;
        assert curUserViewDataProvider != null;
        this.curUserViewDataProvider = curUserViewDataProvider;
        assert oauthViewDataProvider != null;
        this.oauthViewDataProvider = oauthViewDataProvider;
    }

    @Override
    public ILoginPresenter get() {
        ILoginPresenter provided = module.provideLoginPresenter(curUserViewDataProvider.get(), oauthViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static counterpart of the constructor that returns the factory typed as
     * Factory<ILoginPresenter>.
     */
    public static Factory<ILoginPresenter> create(LoginModule module, Provider<CurUserViewData> curUserViewDataProvider, Provider<OauthViewData> oauthViewDataProvider) {
        return new LoginModule_ProvideLoginPresenterFactory(module, curUserViewDataProvider, oauthViewDataProvider);
    }
}
