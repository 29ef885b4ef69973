/*
 * Fills the dependency fields of ProjectCommentsFragment. injectMembers lets the BaseFragmentV2
 * injector set the inherited fields, then assigns mPresenter from its provider. create() is a
 * static factory around the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectCommentsFragmentPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectCommentsFragment_MembersInjector implements MembersInjector<ProjectCommentsFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<IProjectCommentsFragmentPresenter> mPresenterProvider;

    public ProjectCommentsFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IProjectCommentsFragmentPresenter> mPresenterProvider) {
        // Enforced only when assertions are enabled; otherwise a null collaborator surfaces as a
        // NullPointerException inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ProjectCommentsFragment instance) {
        // A null fragment fails immediately with a descriptive message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields come first, then the presenter. The provider is asked again on every
        // call.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ProjectCommentsFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IProjectCommentsFragmentPresenter> mPresenterProvider) {
        return new ProjectCommentsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
