/*
 * Supplies the register set-password presenter to the injector. Each get() draws one
 * RegisterViewData, CurUserViewData and OauthViewData from its providers and passes them, in that
 * order, to the module's provide method. Nothing is cached here, so whether callers share one
 * presenter depends on the providers and the module. A null result is rejected with a
 * NullPointerException, and create() simply wraps the constructor.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterSetPasswordPresenterFactory implements Factory<IRegisterSetPasswordPresenter> {
    private final RegisterModule module;
    private final Provider<RegisterViewData> registerViewDataProvider;
    private final Provider<CurUserViewData> curUserViewDataProvider;
    private final Provider<OauthViewData> oauthViewDataProvider;

    public RegisterModule_ProvideRegisterSetPasswordPresenterFactory(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider, Provider<OauthViewData> oauthViewDataProvider) {
        // These asserts check the arguments only when Java assertions are enabled; without them a
        // null provider is kept and fails on the first get().
        assert module != null;
        this.module = module;
        assert registerViewDataProvider != null;
        this.registerViewDataProvider = registerViewDataProvider;
        assert curUserViewDataProvider != null;
        this.curUserViewDataProvider = curUserViewDataProvider;
        assert oauthViewDataProvider != null;
        this.oauthViewDataProvider = oauthViewDataProvider;
    }

    @Override
    public IRegisterSetPasswordPresenter get() {
        // All three providers are queried on each call, so each get() asks the module for a
        // presenter built from current values.
        IRegisterSetPasswordPresenter provided = module.provideRegisterSetPasswordPresenter(registerViewDataProvider.get(), curUserViewDataProvider.get(), oauthViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IRegisterSetPasswordPresenter> create(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider, Provider<OauthViewData> oauthViewDataProvider) {
        return new RegisterModule_ProvideRegisterSetPasswordPresenterFactory(module, registerViewDataProvider, curUserViewDataProvider, oauthViewDataProvider);
    }
}
