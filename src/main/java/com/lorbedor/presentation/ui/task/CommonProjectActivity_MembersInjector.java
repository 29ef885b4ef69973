/*
 * Injects CommonProjectActivity: it runs the BaseActivityV2 injector on the instance and then
 * assigns mPresenter from the ICommonProjectPresenter provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ICommonProjectPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommonProjectActivity_MembersInjector implements MembersInjector<CommonProjectActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ICommonProjectPresenter> mPresenterProvider;

    public CommonProjectActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICommonProjectPresenter> mPresenterProvider) {
        // Assert-based checks that only run when assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(CommonProjectActivity instance) {
        // A null instance fails fast with a NullPointerException instead of injecting nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before this class's own field.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static factory that just wraps the constructor.
     */
    public static MembersInjector<CommonProjectActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICommonProjectPresenter> mPresenterProvider) {
        return new CommonProjectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
