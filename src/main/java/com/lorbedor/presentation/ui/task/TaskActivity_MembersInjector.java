/*
 * Injects a TaskActivity. The supertype injector fills the fields declared by BaseModuleActivity,
 * and then mPresenter receives an ITaskPresenter from its provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.task.presenter.ITaskPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskActivity_MembersInjector implements MembersInjector<TaskActivity> {
    private final MembersInjector<BaseModuleActivity> supertypeInjector;
    private final Provider<ITaskPresenter> mPresenterProvider;

    public TaskActivity_MembersInjector(MembersInjector<BaseModuleActivity> supertypeInjector, Provider<ITaskPresenter> mPresenterProvider) {
        // These null checks run only when assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(TaskActivity instance) {
        // A null target is refused before either injection step.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // This is set after the supertype step, so the inherited fields are already in place.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<TaskActivity> create(MembersInjector<BaseModuleActivity> supertypeInjector, Provider<ITaskPresenter> mPresenterProvider) {
        return new TaskActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
