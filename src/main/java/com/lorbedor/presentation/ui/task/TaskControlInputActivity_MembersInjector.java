/*
 * Injects a TaskControlInputActivity. BaseActivityV2's fields are filled first through the
 * supertype injector, then the activity's presenter is taken from its provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskControlInputPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskControlInputActivity_MembersInjector implements MembersInjector<TaskControlInputActivity> {
    /**
     * Handles the fields declared in BaseActivityV2, so the activity's base part is ready before
     * its own presenter is assigned.
     */
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ITaskControlInputPresenter> mPresenterProvider;

    public TaskControlInputActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ITaskControlInputPresenter> mPresenterProvider) {
        // These asserts are checked only with assertions enabled; without them a null argument is
        // stored as is.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(TaskControlInputActivity instance) {
        // Rejects a null activity before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The presenter is fetched on every injectMembers call, not cached in this injector.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<TaskControlInputActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ITaskControlInputPresenter> mPresenterProvider) {
        return new TaskControlInputActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
