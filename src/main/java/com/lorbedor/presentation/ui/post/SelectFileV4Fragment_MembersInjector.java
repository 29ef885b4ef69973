/*
 * Sets the fields of a SelectFileV4Fragment: injectMembers rejects a null fragment with
 * NullPointerException, runs the BaseV4DialogFragment injector on it, and then stores an
 * IKCRecentUsedFilePresenter taken from the provider in mPresenter. The static create() returns a
 * new injector for the two given dependencies.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseV4DialogFragment;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectFileV4Fragment_MembersInjector implements MembersInjector<SelectFileV4Fragment> {
    private final MembersInjector<BaseV4DialogFragment> supertypeInjector;

    private final Provider<IKCRecentUsedFilePresenter> mPresenterProvider;

    public SelectFileV4Fragment_MembersInjector(MembersInjector<BaseV4DialogFragment> supertypeInjector, Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
        // The asserts act only with assertions enabled, so the constructor itself does not stop a
        // null injector or provider.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SelectFileV4Fragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<SelectFileV4Fragment> create(MembersInjector<BaseV4DialogFragment> supertypeInjector, Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
        return new SelectFileV4Fragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
