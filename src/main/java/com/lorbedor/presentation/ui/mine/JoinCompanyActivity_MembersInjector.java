/*
 * A Dagger members injector for JoinCompanyActivity. It first runs the injector of the
 * BaseActivityV2 base class, then sets the activity's presenter from a provider. create is a
 * static factory for this injector.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class JoinCompanyActivity_MembersInjector implements MembersInjector<JoinCompanyActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IJoinCompanyPresenter> presenterProvider;

    public JoinCompanyActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IJoinCompanyPresenter> presenterProvider) {
        // These asserts take effect only with assertions enabled, so a null value may not be
        // caught here.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(JoinCompanyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Runs after the base class injection and gets a value from the provider for each call.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<JoinCompanyActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IJoinCompanyPresenter> presenterProvider) {
        return new JoinCompanyActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
