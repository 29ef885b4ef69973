/*
 * Injects a TaskCreateActivity. The BaseActivityV2 injector runs first, then mPresenter is set
 * from the ITaskCreatePresenter provider, the field that initInjector relies on.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskCreatePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskCreateActivity_MembersInjector implements MembersInjector<TaskCreateActivity> {
    /**
     * Fills BaseActivityV2's own fields, so the base class is ready before the presenter is set.
     */
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ITaskCreatePresenter> mPresenterProvider;

    public TaskCreateActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ITaskCreatePresenter> mPresenterProvider) {
        // Only enforced when Java assertions are turned on; a null argument otherwise passes here.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(TaskCreateActivity instance) {
        // Fails on a null activity before either injection step.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Each injection asks the provider again instead of reusing an earlier presenter.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<TaskCreateActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ITaskCreatePresenter> mPresenterProvider) {
        return new TaskCreateActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
