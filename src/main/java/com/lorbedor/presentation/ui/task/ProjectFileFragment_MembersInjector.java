/*
 * Fills the injectable fields of a ProjectFileFragment. It first runs the injector for the
 * BaseLoadMoreFragment<ProjectFileVM> superclass, then sets mPresenter from a provider. Both
 * collaborators are given once at construction and reused for every fragment injected.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.ProjectFileVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectFileFragment_MembersInjector implements MembersInjector<ProjectFileFragment> {
    private final MembersInjector<BaseLoadMoreFragment<ProjectFileVM>> supertypeInjector;
    private final Provider<IProjectFilePresenter> mPresenterProvider;

    public ProjectFileFragment_MembersInjector(MembersInjector<BaseLoadMoreFragment<ProjectFileVM>> supertypeInjector, Provider<IProjectFilePresenter> mPresenterProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null argument is stored
        // here and fails later, inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ProjectFileFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled before the fragment's own field.
        supertypeInjector.injectMembers(instance);
        // The provider is asked again on each call, so the provider's scope decides whether
        // fragments share one presenter.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ProjectFileFragment> create(MembersInjector<BaseLoadMoreFragment<ProjectFileVM>> supertypeInjector, Provider<IProjectFilePresenter> mPresenterProvider) {
        return new ProjectFileFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
