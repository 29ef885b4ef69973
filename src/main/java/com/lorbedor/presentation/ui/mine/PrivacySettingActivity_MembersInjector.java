/*
 * Injects a PrivacySettingActivity: the BaseActivityV2 members first, then mPresenter from the
 * IPrivacySettingPresenter Provider. The static create() returns a new injector over the given
 * pair.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrivacySettingActivity_MembersInjector implements MembersInjector<PrivacySettingActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IPrivacySettingPresenter> presenterProvider;

    public PrivacySettingActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IPrivacySettingPresenter> presenterProvider) {
        // These asserts are checked only with assertions enabled. Without them, nulls are accepted
        // here and surface later, at injection time.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PrivacySettingActivity instance) {
        // A null target fails fast with a message, before either injection step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Injection order matters: the superclass injector runs first, so inherited fields are
        // ready before mPresenter is set.
        supertypeInjector.injectMembers(instance);
        // One get() call is made per injectMembers call. Whether the presenter is shared or new
        // depends on the Provider's binding.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<PrivacySettingActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IPrivacySettingPresenter> presenterProvider) {
        return new PrivacySettingActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
