/*
 * Dagger member injector for AddTaskTagActivity: injectMembers first runs the BaseActivityV2
 * injector for the inherited fields, then sets mPresenter from its provider. Whether each activity
 * gets a fresh presenter or a shared one depends on that provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskTagListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddTaskTagActivity_MembersInjector implements MembersInjector<AddTaskTagActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ITaskTagListPresenter> mPresenterProvider;

    public AddTaskTagActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ITaskTagListPresenter> mPresenterProvider) {
        // Enforced only when Java assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(AddTaskTagActivity instance) {
        // A null activity is rejected up front instead of failing inside the supertype injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled before this class's own field.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<AddTaskTagActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ITaskTagListPresenter> mPresenterProvider) {
        return new AddTaskTagActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
