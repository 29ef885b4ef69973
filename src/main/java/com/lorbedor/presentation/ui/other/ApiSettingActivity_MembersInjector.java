/*
 * Fills the injected fields of an ApiSettingActivity with Dagger. It first injects everything
 * BaseActivityV2 declares through the supertype injector, then sets mPresenter from its Provider.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApiSettingActivity_MembersInjector implements MembersInjector<ApiSettingActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<IApiSettingPresenter> mPresenterProvider;

    public ApiSettingActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IApiSettingPresenter> mPresenterProvider) {
        // These asserts run only when assertions are enabled, so a null argument is otherwise
        // stored and fails on first use.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ApiSettingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are injected before mPresenter is taken from the provider, once per
        // injectMembers call.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static factory that wraps the two dependencies in a new injector.
     */
    public static MembersInjector<ApiSettingActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IApiSettingPresenter> mPresenterProvider) {
        return new ApiSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
