/*
 * Fills the injected fields of a ProjectOfCompanyFragment for Dagger. injectMembers runs the
 * BaseFragmentV2 injector first so the base-class members are set, then stores one
 * IProjectOfCompanyPresenter from the provider in mPresenter. The constructor's null checks are
 * assertions and run only when assertions are enabled. create is a static factory that does the
 * same as the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectOfCompanyPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectOfCompanyFragment_MembersInjector implements MembersInjector<ProjectOfCompanyFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<IProjectOfCompanyPresenter> mPresenterProvider;

    public ProjectOfCompanyFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IProjectOfCompanyPresenter> mPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ProjectOfCompanyFragment instance) {
        // Rejects null here with a clear message, before the supertype injector is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ProjectOfCompanyFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IProjectOfCompanyPresenter> mPresenterProvider) {
        return new ProjectOfCompanyFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
