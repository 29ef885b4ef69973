/*
 * Lets Dagger inject a LinkProjectListActivity. The supertype injector handles the fields
 * inherited from BaseLoadMoreActivity, typed here with ProjectDetailVM items, and then the
 * activity's mPresenter is taken from the ILinkProjectListPresenter provider. create builds an
 * injector from those two dependencies.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.ProjectDetailVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.presenter.ILinkProjectListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LinkProjectListActivity_MembersInjector implements MembersInjector<LinkProjectListActivity> {
    private final MembersInjector<BaseLoadMoreActivity<ProjectDetailVM>> supertypeInjector;
    private final Provider<ILinkProjectListPresenter> mPresenterProvider;

    public LinkProjectListActivity_MembersInjector(MembersInjector<BaseLoadMoreActivity<ProjectDetailVM>> supertypeInjector, Provider<ILinkProjectListPresenter> mPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(LinkProjectListActivity instance) {
        // A null activity throws immediately, so no field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The load-more base class is injected first, so its fields are in place before the
        // presenter is assigned.
        supertypeInjector.injectMembers(instance);
        // get() runs on every injection; the provider's scope decides whether presenters are
        // reused.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<LinkProjectListActivity> create(MembersInjector<BaseLoadMoreActivity<ProjectDetailVM>> supertypeInjector, Provider<ILinkProjectListPresenter> mPresenterProvider) {
        return new LinkProjectListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
