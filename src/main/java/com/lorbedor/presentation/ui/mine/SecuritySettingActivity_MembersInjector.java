/*
 * Fills a SecuritySettingActivity's injected fields: first the BaseActivityV2 fields through the
 * supertype injector, then mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SecuritySettingActivity_MembersInjector implements MembersInjector<SecuritySettingActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ISecuritySettingPresenter> presenterProvider;

    public SecuritySettingActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISecuritySettingPresenter> presenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SecuritySettingActivity instance) {
        if (instance == null) {
            // A null activity fails at once with a NullPointerException, before any field is
            // touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are injected before mPresenter.
        supertypeInjector.injectMembers(instance);
        // get() is called once per injection, so whether the presenter is shared depends on the
        // provider's scope.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<SecuritySettingActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISecuritySettingPresenter> presenterProvider) {
        return new SecuritySettingActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
