/*
 * Injects a TaskStructureActivity. After the BaseActivityV2 injector fills the inherited members,
 * mPresenter is set from the ITaskStructurePresenter Provider. A null activity raises
 * NullPointerException before anything is injected.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskStructurePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskStructureActivity_MembersInjector implements MembersInjector<TaskStructureActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ITaskStructurePresenter> mPresenterProvider;

    /**
     * Both dependencies are checked with assert, which does nothing unless assertions are enabled
     * at run time.
     */
    public TaskStructureActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ITaskStructurePresenter> mPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(TaskStructureActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // get() is called once per injectMembers call, so each injection asks the Provider again.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<TaskStructureActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ITaskStructurePresenter> mPresenterProvider) {
        return new TaskStructureActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
