/*
 * Fills the injected fields of FolderMemberActivity: first those of BaseActivityV2 through the
 * supertype injector, then mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FolderMemberActivity_MembersInjector implements MembersInjector<FolderMemberActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<IFolderMemberPresenter> mPresenterProvider;

    public FolderMemberActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IFolderMemberPresenter> mPresenterProvider) {
        // These checks run only when JVM assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(FolderMemberActivity instance) {
        // A null activity fails at once, before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Takes a presenter from the provider on every injection; its scope decides whether the
        // instance is shared.
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<FolderMemberActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IFolderMemberPresenter> mPresenterProvider) {
        return new FolderMemberActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
