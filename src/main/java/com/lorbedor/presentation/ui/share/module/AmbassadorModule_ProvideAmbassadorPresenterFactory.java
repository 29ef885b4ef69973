/*
 * Dagger factory for the module's presenter binding: each get() pulls an AmbassadorData from its
 * provider, passes it to AmbassadorModule.provideAmbassadorPresenter and returns the result. It
 * caches nothing itself, so each call builds a new presenter.
 */
package com.lorbedor.presentation.ui.share.module;

import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AmbassadorModule_ProvideAmbassadorPresenterFactory implements Factory<IAmbassadorPresenter> {
    private final AmbassadorModule module;
    private final Provider<AmbassadorData> ambassadorDataProvider;

    public AmbassadorModule_ProvideAmbassadorPresenterFactory(AmbassadorModule module, Provider<AmbassadorData> ambassadorDataProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument would
        // only show up later as a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert ambassadorDataProvider != null;
        this.ambassadorDataProvider = ambassadorDataProvider;
    }

    @Override
    public IAmbassadorPresenter get() {
        IAmbassadorPresenter provided = module.provideAmbassadorPresenter(ambassadorDataProvider.get());
        // The module method is not marked Nullable, so a null presenter is rejected here instead
        // of being injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point used in place of the constructor; it wraps the same two arguments.
     */
    public static Factory<IAmbassadorPresenter> create(AmbassadorModule module, Provider<AmbassadorData> ambassadorDataProvider) {
        return new AmbassadorModule_ProvideAmbassadorPresenterFactory(module, ambassadorDataProvider);
    }
}
