/*
 * Fills the injected fields of a ProjectMemberActivity for Dagger. injectMembers runs the
 * BaseActivityV2 injector first so the base-class members are set, then stores one
 * IProjectMemberPresenter from the provider in mPresenter. The constructor's null checks are
 * assertions and run only when assertions are enabled. create is a static factory that does the
 * same as the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectMemberPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectMemberActivity_MembersInjector implements MembersInjector<ProjectMemberActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IProjectMemberPresenter> mPresenterProvider;

    public ProjectMemberActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IProjectMemberPresenter> mPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ProjectMemberActivity instance) {
        // Rejects null here with a clear message, before the supertype injector is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ProjectMemberActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IProjectMemberPresenter> mPresenterProvider) {
        return new ProjectMemberActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
