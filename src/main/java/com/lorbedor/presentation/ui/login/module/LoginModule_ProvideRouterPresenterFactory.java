/*
 * Dagger factory for the router presenter binding: it holds the module and a KnowledgeViewData
 * provider, and each get() pulls a fresh KnowledgeViewData and passes it to
 * LoginModule.provideRouterPresenter. Build it through create(); scoping to one instance is not
 * done in this class.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideRouterPresenterFactory
        implements Factory<IRouterPresenter> {
    private final LoginModule module;

    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    public LoginModule_ProvideRouterPresenterFactory(
            LoginModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        // These asserts only run when JVM assertions are enabled; otherwise a null argument is
        // stored and fails later in get().
        assert module != null;
        this.module = module;
        assert knowledgeViewDataProvider != null;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    }

    @Override
    public IRouterPresenter get() {
        // The provider is queried on every call, so each get() produces a new presenter from the
        // module.
        IRouterPresenter provided =
                module.provideRouterPresenter(knowledgeViewDataProvider.get());
        // Enforces that the @Provides method never yields null, since the binding is not marked
        // @Nullable.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IRouterPresenter> create(
            LoginModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        return new LoginModule_ProvideRouterPresenterFactory(
                module, knowledgeViewDataProvider);
    }
}
