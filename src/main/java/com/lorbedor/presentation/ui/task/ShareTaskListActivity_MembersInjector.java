/*
 * Fills the injected fields of a ShareTaskListActivity for Dagger. The supertype injector first
 * sets the fields inherited from BaseLoadMoreActivity<TaskVM>, and then mPresenter is taken from
 * its provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.presenter.IShareTaskListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShareTaskListActivity_MembersInjector implements MembersInjector<ShareTaskListActivity> {
    private final MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector;
    private final Provider<IShareTaskListPresenter> mPresenterProvider;

    public ShareTaskListActivity_MembersInjector(MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector, Provider<IShareTaskListPresenter> mPresenterProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored as is.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ShareTaskListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled before mPresenter. Each call asks the provider once, so the
        // provider's scope decides whether activities share one presenter.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ShareTaskListActivity> create(MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector, Provider<IShareTaskListPresenter> mPresenterProvider) {
        return new ShareTaskListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
