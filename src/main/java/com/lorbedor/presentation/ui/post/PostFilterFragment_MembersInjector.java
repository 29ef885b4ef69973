/*
 * Injects PostFilterFragment. A null instance throws NullPointerException. Otherwise the
 * BaseFragmentV2 injector runs on the instance first, then mPresenter is set from the Provider.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PostFilterFragment_MembersInjector implements MembersInjector<PostFilterFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;

    private final Provider<IPostFilterPresenter> mPresenterProvider;

    public PostFilterFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IPostFilterPresenter> mPresenterProvider) {
        // Checked only when Java assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(PostFilterFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Provider.get() is called once per injectMembers call. Whether the presenter is shared
        // depends on the provider.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<PostFilterFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IPostFilterPresenter> mPresenterProvider) {
        return new PostFilterFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
