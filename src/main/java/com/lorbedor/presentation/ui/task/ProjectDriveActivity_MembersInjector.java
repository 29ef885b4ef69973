/*
 * Injects a ProjectDriveActivity by running the BaseActivityV2 injector first and then setting
 * mPresenter from the IProjectDrivePresenter Provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectDrivePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectDriveActivity_MembersInjector implements MembersInjector<ProjectDriveActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IProjectDrivePresenter> mPresenterProvider;

    public ProjectDriveActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IProjectDrivePresenter> mPresenterProvider) {
        // With assertions disabled these checks do nothing, and a null injector or provider
        // surfaces as an exception in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ProjectDriveActivity instance) {
        if (instance == null) {
            // A null instance fails at once with a descriptive message rather than partway through
            // injection.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static factory equal to the constructor, taking the same two dependencies.
     */
    public static MembersInjector<ProjectDriveActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IProjectDrivePresenter> mPresenterProvider) {
        return new ProjectDriveActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
