/*
 * Dagger members injector for SelectFolderActivity. injectMembers rejects a null instance, runs
 * the BaseActivityV2 injector, and then sets mPresenter from a single get() on the provider.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectFolderActivity_MembersInjector implements MembersInjector<SelectFolderActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<ISelectFolderPresenter> mPresenterProvider;

    public SelectFolderActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectFolderPresenter> mPresenterProvider) {
        // Asserts are checked only when assertions are enabled; otherwise null arguments are kept
        // as given.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SelectFolderActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members come first, then the activity's own presenter field.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static factory equal to calling the constructor.
     */
    public static MembersInjector<SelectFolderActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectFolderPresenter> mPresenterProvider) {
        return new SelectFolderActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
