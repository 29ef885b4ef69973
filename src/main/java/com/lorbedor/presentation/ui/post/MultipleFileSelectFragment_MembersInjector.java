/*
 * Fills the injectable field of a MultipleFileSelectFragment for Dagger: injectMembers first runs
 * the BaseDialogFragment injector on the same instance, then sets mPresenter from its provider.
 * create is a static factory for the same injector.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseDialogFragment;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MultipleFileSelectFragment_MembersInjector implements MembersInjector<MultipleFileSelectFragment> {
    private final MembersInjector<BaseDialogFragment> supertypeInjector;

    private final Provider<IKCRecentUsedFilePresenter> mPresenterProvider;

    public MultipleFileSelectFragment_MembersInjector(MembersInjector<BaseDialogFragment> supertypeInjector, Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
        // These asserts check the arguments only when the JVM runs with assertions enabled;
        // otherwise a null provider fails later in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(MultipleFileSelectFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The provider is asked again on every injectMembers call.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<MultipleFileSelectFragment> create(MembersInjector<BaseDialogFragment> supertypeInjector, Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
        return new MultipleFileSelectFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
