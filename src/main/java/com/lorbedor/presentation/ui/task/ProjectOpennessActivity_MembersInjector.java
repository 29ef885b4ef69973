/*
 * Fills a ProjectOpennessActivity's injected members: the injector for BaseActivityV2 runs first
 * for the inherited fields, then mPresenter is set from its Provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectOpennessPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectOpennessActivity_MembersInjector implements MembersInjector<ProjectOpennessActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IProjectOpennessPresenter> mPresenterProvider;

    public ProjectOpennessActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IProjectOpennessPresenter> mPresenterProvider) {
        // These asserts only check when Java assertions are enabled; otherwise a null is stored
        // here and only fails later, when injectMembers uses it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ProjectOpennessActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Provider.get runs on each injection, so every call asks the binding for the presenter
        // anew.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ProjectOpennessActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IProjectOpennessPresenter> mPresenterProvider) {
        return new ProjectOpennessActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
