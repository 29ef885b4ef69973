package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects SelectPostTagActivity in two steps. The fields of BaseActivityV2 are filled first
 * through the supertype injector, then mPresenter is taken from its provider. create is the
 * factory that builds this injector.
 */
public final class SelectPostTagActivity_MembersInjector implements MembersInjector<SelectPostTagActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<ISelectPostTagPresenter> mPresenterProvider;

    public SelectPostTagActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectPostTagPresenter> mPresenterProvider) {
        // Asserts run only when assertions are enabled. Otherwise a null argument gets through
        // here and fails later, in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SelectPostTagActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // get is called once per injection; whether it returns a shared instance depends on the
        // provider's scope.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<SelectPostTagActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectPostTagPresenter> mPresenterProvider) {
        return new SelectPostTagActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
