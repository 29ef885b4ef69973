/*
 * Fills the injectable fields of a ScheduleCommentFilesFragment. injectMembers hands the instance
 * to the BaseFragmentV2 injector for inherited fields, then assigns mPresenter from the provider;
 * the constructor and create just store both collaborators.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScheduleCommentFilesFragment_MembersInjector implements MembersInjector<ScheduleCommentFilesFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;

    private final Provider<ISchedlueCommentFilePresenter> mPresenterProvider;

    public ScheduleCommentFilesFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ISchedlueCommentFilePresenter> mPresenterProvider) {
        // Enforced only with assertions enabled; without them a null argument is kept until
        // injectMembers uses it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ScheduleCommentFilesFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype fields are set before mPresenter, on the same instance.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static factory taking the same arguments as the constructor.
     */
    public static MembersInjector<ScheduleCommentFilesFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ISchedlueCommentFilePresenter> mPresenterProvider) {
        return new ScheduleCommentFilesFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
