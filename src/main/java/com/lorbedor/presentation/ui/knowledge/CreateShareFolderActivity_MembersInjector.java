/*
 * Fills CreateShareFolderActivity's injected fields. Everything the BaseActivityV2 injector sets
 * comes first, then mPresenter is taken from its provider. A null instance is refused with an
 * exception before any field is touched.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateShareFolderActivity_MembersInjector implements MembersInjector<CreateShareFolderActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<ICreateShareFolderPresenter> mPresenterProvider;

    public CreateShareFolderActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICreateShareFolderPresenter> mPresenterProvider) {
        // These asserts check only when assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(CreateShareFolderActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // get() is called on every injection, so whether the same presenter is reused depends on
        // the provider.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<CreateShareFolderActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICreateShareFolderPresenter> mPresenterProvider) {
        return new CreateShareFolderActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
