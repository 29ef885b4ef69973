/*
 * Injects SelectAreaFragment by running the BaseFragmentV2 injector and then setting mPresenter
 * from the ISelectAreaPresenter Provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.ISelectAreaPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectAreaFragment_MembersInjector implements MembersInjector<SelectAreaFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<ISelectAreaPresenter> mPresenterProvider;

    public SelectAreaFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ISelectAreaPresenter> mPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SelectAreaFragment instance) {
        // Fails fast on null with a clear message, before either injector is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields go first, so BaseFragmentV2's members are ready before mPresenter is
        // set.
        supertypeInjector.injectMembers(instance);
        // One get call per injection; sharing across instances is decided by the Provider's
        // binding.
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Convenience factory that only calls the constructor.
     */
    public static MembersInjector<SelectAreaFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ISelectAreaPresenter> mPresenterProvider) {
        return new SelectAreaFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
