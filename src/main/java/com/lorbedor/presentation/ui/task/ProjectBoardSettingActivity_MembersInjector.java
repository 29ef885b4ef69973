/*
 * Fills the dependency fields of ProjectBoardSettingActivity. injectMembers runs the
 * BaseActivityV2 injector first and then assigns mPresenter from its provider. create() builds an
 * injector that keeps both collaborators for all later calls.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectBoardSettingPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectBoardSettingActivity_MembersInjector implements MembersInjector<ProjectBoardSettingActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IProjectBoardSettingPresenter> mPresenterProvider;

    public ProjectBoardSettingActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IProjectBoardSettingPresenter> mPresenterProvider) {
        // Checked only when assertions are enabled; otherwise a null collaborator first shows up
        // as a NullPointerException during injection.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ProjectBoardSettingActivity instance) {
        // Rejects a null activity before touching either injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are injected before this class's presenter. The provider is queried
        // again on every call.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ProjectBoardSettingActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IProjectBoardSettingPresenter> mPresenterProvider) {
        return new ProjectBoardSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
