/*
 * Injects CreateProjectActivity. BaseActivityV2 fields go to the supertype injector, and then
 * mPresenter is set from the ICreateProjectPresenter provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ICreateProjectPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateProjectActivity_MembersInjector implements MembersInjector<CreateProjectActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ICreateProjectPresenter> mPresenterProvider;

    public CreateProjectActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICreateProjectPresenter> mPresenterProvider) {
        // Checked only when assertions are on.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(CreateProjectActivity instance) {
        // Refuses a null target with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype injection runs before the presenter is assigned.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Factory that returns a new injector on each call.
     */
    public static MembersInjector<CreateProjectActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICreateProjectPresenter> mPresenterProvider) {
        return new CreateProjectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
