/*
 * Dagger members injector for SelectFileActivity. It holds the BaseActivityV2 injector and one
 * Provider for each of the two presenter fields. injectMembers rejects a null instance, runs the
 * base injection first, and then sets mPresenter and mLevelPresenter from one get() call each.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectFileActivity_MembersInjector implements MembersInjector<SelectFileActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<ISelectFilePresenter> mPresenterProvider;

    private final Provider<ISelectFileFragmentPresenter> mLevelPresenterProvider;

    public SelectFileActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectFilePresenter> mPresenterProvider, Provider<ISelectFileFragmentPresenter> mLevelPresenterProvider) {
        // These asserts run only when assertions are enabled; otherwise null arguments are stored
        // as given.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mLevelPresenterProvider != null;
        this.mLevelPresenterProvider = mLevelPresenterProvider;
    }

    @Override
    public void injectMembers(SelectFileActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before the activity's own fields.
        supertypeInjector.injectMembers(instance);
        // Whether get() returns a shared or a new presenter depends on the provider's binding.
        instance.mPresenter = mPresenterProvider.get();
        instance.mLevelPresenter = mLevelPresenterProvider.get();
    }

    public static MembersInjector<SelectFileActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectFilePresenter> mPresenterProvider, Provider<ISelectFileFragmentPresenter> mLevelPresenterProvider) {
        return new SelectFileActivity_MembersInjector(supertypeInjector, mPresenterProvider, mLevelPresenterProvider);
    }
}
