/*
 * Injects a ProjectFilterChargerFragment by running the BaseFragmentV2 injector and then putting
 * an IProjectFilterChargerPresenter from its provider into mPresenter. The create factory and the
 * constructor take the same two collaborators.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterChargerPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectFilterChargerFragment_MembersInjector implements MembersInjector<ProjectFilterChargerFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<IProjectFilterChargerPresenter> mPresenterProvider;

    public ProjectFilterChargerFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IProjectFilterChargerPresenter> mPresenterProvider) {
        // The null checks only take effect with assertions enabled. Otherwise null is stored and
        // only fails on first use.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ProjectFilterChargerFragment instance) {
        if (instance == null) {
            // A null instance is rejected before the superclass injector is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Each injection asks the provider afresh, and the provider's scope decides whether
        // instances are shared.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ProjectFilterChargerFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IProjectFilterChargerPresenter> mPresenterProvider) {
        return new ProjectFilterChargerFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
