/*
 * Fills the injected fields of EditShareFolderActivity: first those of BaseActivityV2 through the
 * supertype injector, then mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditShareFolderActivity_MembersInjector implements MembersInjector<EditShareFolderActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<IEditShareFolderPresenter> mPresenterProvider;

    public EditShareFolderActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IEditShareFolderPresenter> mPresenterProvider) {
        // These checks run only when JVM assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(EditShareFolderActivity instance) {
        // A null activity fails at once with a NullPointerException, before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Calls get on every injection; whether the presenter is shared or new depends on the
        // provider's scope.
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<EditShareFolderActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IEditShareFolderPresenter> mPresenterProvider) {
        return new EditShareFolderActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
