/*
 * Fills the injectable fields of a ScheduleCategorySelectActivity. injectMembers runs the
 * BaseActivityV2 injector on the instance for the inherited fields, then sets mPresenter from the
 * presenter provider; the constructor and create only keep the two collaborators.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScheduleCategorySelectActivity_MembersInjector implements MembersInjector<ScheduleCategorySelectActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<IScheduleCategorySelectPresenter> mPresenterProvider;

    public ScheduleCategorySelectActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IScheduleCategorySelectPresenter> mPresenterProvider) {
        // Checked only when assertions are enabled; a null otherwise passes and later fails in
        // injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ScheduleCategorySelectActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base activity's fields are injected first, then the presenter.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static factory with the same arguments as the constructor.
     */
    public static MembersInjector<ScheduleCategorySelectActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IScheduleCategorySelectPresenter> mPresenterProvider) {
        return new ScheduleCategorySelectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
