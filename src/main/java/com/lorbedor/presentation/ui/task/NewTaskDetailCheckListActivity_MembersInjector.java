/*
 * Fills the dependency fields of NewTaskDetailCheckListActivity. injectMembers first lets the
 * BaseActivityV2 injector fill the inherited fields, then sets mPresenter from its provider.
 * create() wraps the constructor, which keeps both collaborators for every later call.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewTaskDetailCheckListActivity_MembersInjector implements MembersInjector<NewTaskDetailCheckListActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<INewTaskDetailCheckListPresenter> mPresenterProvider;

    public NewTaskDetailCheckListActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<INewTaskDetailCheckListPresenter> mPresenterProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument surfaces
        // only later, as a NullPointerException inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(NewTaskDetailCheckListActivity instance) {
        // A null target fails at once with a clear message, before either injector is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled before the presenter. Each call asks the provider again, so
        // injecting twice fetches twice.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<NewTaskDetailCheckListActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<INewTaskDetailCheckListPresenter> mPresenterProvider) {
        return new NewTaskDetailCheckListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
