/*
 * Fills a ProjectDetailInfoActivity's injected fields: first everything BaseActivityV2 declares,
 * through the supertype injector, then mPresenter from its Provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectDetailInfoPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectDetailInfoActivity_MembersInjector implements MembersInjector<ProjectDetailInfoActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IProjectDetailInfoPresenter> mPresenterProvider;

    public ProjectDetailInfoActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IProjectDetailInfoPresenter> mPresenterProvider) {
        // assert only runs with assertions enabled; otherwise a null argument is stored and fails
        // later inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ProjectDetailInfoActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled before mPresenter, in superclass-first order.
        supertypeInjector.injectMembers(instance);
        // Provider.get() runs on every injection; whether it gives a fresh presenter depends on
        // the binding's scope.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ProjectDetailInfoActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IProjectDetailInfoPresenter> mPresenterProvider) {
        return new ProjectDetailInfoActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
