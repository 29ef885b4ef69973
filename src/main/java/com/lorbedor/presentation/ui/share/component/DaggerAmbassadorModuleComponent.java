/*
 * Dagger component implementation for the ambassador screen. Builder takes the
 * ApplicationComponent, which is required, and the two modules, which get defaults when not given.
 * initialize then wires providers in a chain: the repository from ApplicationComponent,
 * AmbassadorData from ViewDataModule using it, the presenter from AmbassadorModule using that, and
 * finally the activity injector using the presenter. inject hands the activity to that injector.
 */
package com.lorbedor.presentation.ui.share.component;

import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideAmbassadorDataFactory;
import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.share.AmbassadorActivity;
import com.lorbedor.presentation.ui.share.AmbassadorActivity_MembersInjector;
import com.lorbedor.presentation.ui.share.module.AmbassadorModule;
import com.lorbedor.presentation.ui.share.module.AmbassadorModule_ProvideAmbassadorPresenterFactory;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerAmbassadorModuleComponent implements AmbassadorModuleComponent {
    /**
     * Unscoped: every get asks the ApplicationComponent again.
     */
    private Provider<IAmbassadorRepository> ambassadorRepositoryProvider;
    private Provider<AmbassadorData> provideAmbassadorDataProvider;
    private Provider<IAmbassadorPresenter> provideAmbassadorPresenterProvider;
    private MembersInjector<AmbassadorActivity> ambassadorActivityMembersInjector;

    /**
     * Reached only through Builder.build, which has already filled every builder field.
     */
    private DaggerAmbassadorModuleComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here, because each provider is built from the field assigned just before it.
     * Assigning them out of order would pass a null provider into a factory.
     */
    private void initialize(final Builder builder) {
        this.ambassadorRepositoryProvider = new Factory<IAmbassadorRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IAmbassadorRepository get() {
                IAmbassadorRepository provided = applicationComponent.ambassadorRepository();
                // A null from the application component fails fast here instead of reaching
                // AmbassadorData.
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // ScopedProvider keeps the first instance it creates, so one component makes only one
        // AmbassadorData and one presenter however often they are requested.
        this.provideAmbassadorDataProvider = ScopedProvider.create(ViewDataModule_ProvideAmbassadorDataFactory.create(builder.viewDataModule, this.ambassadorRepositoryProvider));
        this.provideAmbassadorPresenterProvider = ScopedProvider.create(AmbassadorModule_ProvideAmbassadorPresenterFactory.create(builder.ambassadorModule, this.provideAmbassadorDataProvider));
        // noOp means this component injects nothing into BaseActivityV2's members.
        this.ambassadorActivityMembersInjector = AmbassadorActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideAmbassadorPresenterProvider);
    }

    @Override
    public void inject(AmbassadorActivity ambassadorActivity) {
        // Each call goes through the same scoped presenter provider, so repeated injections share
        // one presenter.
        ambassadorActivityMembersInjector.injectMembers(ambassadorActivity);
    }

    public static final class Builder {
        private AmbassadorModule ambassadorModule;
        private ViewDataModule viewDataModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public AmbassadorModuleComponent build() {
            // Modules that take no arguments are created on demand; only ApplicationComponent must
            // be passed in.
            if (ambassadorModule == null) {
                this.ambassadorModule = new AmbassadorModule();
            }
            if (viewDataModule == null) {
                this.viewDataModule = new ViewDataModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerAmbassadorModuleComponent(this);
        }

        public Builder ambassadorModule(AmbassadorModule ambassadorModule) {
            // Setters reject null outright, so build's defaults apply only to a module that was
            // never set.
            if (ambassadorModule == null) {
                throw new NullPointerException("ambassadorModule");
            }
            this.ambassadorModule = ambassadorModule;
            return this;
        }

        public Builder viewDataModule(ViewDataModule viewDataModule) {
            if (viewDataModule == null) {
                throw new NullPointerException("viewDataModule");
            }
            this.viewDataModule = viewDataModule;
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
