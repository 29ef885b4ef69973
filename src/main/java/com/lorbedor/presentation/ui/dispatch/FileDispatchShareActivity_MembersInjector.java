/*
 * Fills the Dagger-injected fields of FileDispatchShareActivity. create pairs an injector for
 * BaseActivityV2 with a presenter Provider, and injectMembers runs the base-class injection first
 * and then sets mPresenter.
 */
package com.lorbedor.presentation.ui.dispatch;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FileDispatchShareActivity_MembersInjector implements MembersInjector<FileDispatchShareActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<IFileDispatchSharePresenter> mPresenterProvider;

    public FileDispatchShareActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IFileDispatchSharePresenter> mPresenterProvider) {
        // These asserts check only when assertions are enabled; otherwise a null argument fails
        // later, in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(FileDispatchShareActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are injected first, so mPresenter is always the last field set.
        supertypeInjector.injectMembers(instance);
        // DaggerDispatchComponent passes a ScopedProvider here, so every injection through one
        // component receives the same presenter.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<FileDispatchShareActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IFileDispatchSharePresenter> mPresenterProvider) {
        return new FileDispatchShareActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
