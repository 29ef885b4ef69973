/*
 * Fills the injectable fields of ProjectTaskStageViewActivity. injectMembers first hands the
 * instance to the BaseActivityV2 injector for the inherited fields, and then sets mPresenter from
 * the presenter Provider; create is a static factory around the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectTasksStageViewPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectTaskStageViewActivity_MembersInjector implements MembersInjector<ProjectTaskStageViewActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IProjectTasksStageViewPresenter> mPresenterProvider;

    public ProjectTaskStageViewActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IProjectTasksStageViewPresenter> mPresenterProvider) {
        // Java asserts run only when assertions are enabled, so without them a null argument is
        // stored here and fails later inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ProjectTaskStageViewActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are filled before mPresenter, so the inherited injections are already
        // in place when the presenter is assigned.
        supertypeInjector.injectMembers(instance);
        // get is called once for each injection; whether repeated calls return the same presenter
        // depends on how the Provider is bound.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ProjectTaskStageViewActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IProjectTasksStageViewPresenter> mPresenterProvider) {
        return new ProjectTaskStageViewActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
