/*
 * Fills the injected fields of an UploadedFragment for Dagger. The BaseFragmentV2 injector runs
 * first, then mPresenter gets a value from the presenter provider. DaggerKnowledgeComponent builds
 * one instance with a no-op base injector and the shared loaded presenter provider.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UploadedFragment_MembersInjector implements MembersInjector<UploadedFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;

    private final Provider<ILoadedPresenter> mPresenterProvider;

    public UploadedFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ILoadedPresenter> mPresenterProvider) {
        // These asserts run only when assertions are enabled, so otherwise null arguments are
        // stored as they are.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(UploadedFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields go first, so subclass injection runs on an already injected base.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<UploadedFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ILoadedPresenter> mPresenterProvider) {
        return new UploadedFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
