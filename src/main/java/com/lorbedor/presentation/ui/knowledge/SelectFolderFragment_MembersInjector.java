/*
 * Dagger members injector for SelectFolderFragment. injectMembers rejects a null instance, runs
 * the BaseFragmentV2 injector, and then sets mPresenter from a single get() on the provider.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectFolderFragment_MembersInjector implements MembersInjector<SelectFolderFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;

    private final Provider<ISelectFolderFragmentPresenter> mPresenterProvider;

    public SelectFolderFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ISelectFolderFragmentPresenter> mPresenterProvider) {
        // Asserts are checked only when assertions are enabled; otherwise null arguments are kept
        // as given.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SelectFolderFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-fragment members are injected before the fragment's own presenter field.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static factory equal to calling the constructor.
     */
    public static MembersInjector<SelectFolderFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ISelectFolderFragmentPresenter> mPresenterProvider) {
        return new SelectFolderFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
