/*
 * Builds the HR suite component. The builder requires an application component before build(), but
 * initialize does not read it. Injecting an HRSuiteGuideActivity goes through a no-op members
 * injector, so inject sets no fields.
 */
package com.lorbedor.presentation.ui.hr.component;

import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerHRSuiteComponent implements HRSuiteComponent {
    private MembersInjector<HRSuiteGuideActivity> hRSuiteGuideActivityMembersInjector;

    private DaggerHRSuiteComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // noOp leaves every field of the activity as it was.
        this.hRSuiteGuideActivityMembersInjector = MembersInjectors.noOp();
    }

    @Override
    public void inject(HRSuiteGuideActivity hRSuiteGuideActivity) {
        hRSuiteGuideActivityMembersInjector.injectMembers(hRSuiteGuideActivity);
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public HRSuiteComponent build() {
            // build() fails at once if the application component was never set.
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerHRSuiteComponent(this);
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Null is rejected at once, so build()'s check catches only the case where this setter
            // was never called.
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
