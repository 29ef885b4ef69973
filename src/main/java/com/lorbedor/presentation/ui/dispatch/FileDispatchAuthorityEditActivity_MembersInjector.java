/*
 * Fills the Dagger-injected fields of FileDispatchAuthorityEditActivity. create pairs an injector
 * for BaseActivityV2 with a presenter Provider, and injectMembers runs the base-class injection
 * first and then sets mPresenter from that Provider.
 */
package com.lorbedor.presentation.ui.dispatch;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FileDispatchAuthorityEditActivity_MembersInjector implements MembersInjector<FileDispatchAuthorityEditActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<IFileDispatchAuthorityEditPresenter> mPresenterProvider;

    public FileDispatchAuthorityEditActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IFileDispatchAuthorityEditPresenter> mPresenterProvider) {
        // These asserts check only when Java assertions are enabled; otherwise a null argument is
        // stored and fails later, in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(FileDispatchAuthorityEditActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are injected before the activity's own, so mPresenter is always set
        // last.
        supertypeInjector.injectMembers(instance);
        // Each call asks the Provider again; DaggerDispatchComponent passes a ScopedProvider here,
        // so repeated injections receive the same presenter.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<FileDispatchAuthorityEditActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IFileDispatchAuthorityEditPresenter> mPresenterProvider) {
        return new FileDispatchAuthorityEditActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
