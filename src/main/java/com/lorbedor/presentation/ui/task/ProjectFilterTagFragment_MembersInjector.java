/*
 * Completes injection of a ProjectFilterTagFragment. The BaseFragmentV2 injector handles inherited
 * fields, then mPresenter receives an ITaskTagListPresenter from the provider. Instances are built
 * through create or the constructor, with both collaborators.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskTagListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectFilterTagFragment_MembersInjector implements MembersInjector<ProjectFilterTagFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<ITaskTagListPresenter> mPresenterProvider;

    public ProjectFilterTagFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ITaskTagListPresenter> mPresenterProvider) {
        // These checks only run with assertions enabled, so otherwise a null collaborator fails
        // later, on use.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ProjectFilterTagFragment instance) {
        if (instance == null) {
            // A null target fails here, before any injector runs.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The provider is asked on each injection, and its scope decides whether the presenter is
        // shared.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ProjectFilterTagFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ITaskTagListPresenter> mPresenterProvider) {
        return new ProjectFilterTagFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
