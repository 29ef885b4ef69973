/*
 * Injects a SelectPostRangeActivity: injectMembers refuses null with NullPointerException, runs
 * the BaseActivityV2 injector on the activity, then sets mPresenter from the provider's get().
 * create() is a static factory over the constructor.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectPostRangeActivity_MembersInjector implements MembersInjector<SelectPostRangeActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<ISelectPostRangePresenter> mPresenterProvider;

    public SelectPostRangeActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectPostRangePresenter> mPresenterProvider) {
        // Only with assertions enabled do these lines reject null; otherwise a null value is
        // stored and surfaces as a NullPointerException once injectMembers uses it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SelectPostRangeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs before the presenter is set, so the inherited fields are already in place when
        // mPresenter is assigned.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<SelectPostRangeActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectPostRangePresenter> mPresenterProvider) {
        return new SelectPostRangeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
