/*
 * Fills the injectable fields of a PostListFragment: injectMembers first lets the BaseFragmentV2
 * injector fill the inherited fields, then sets mPostListPresenter from the presenter provider.
 * create() is a static factory for the same constructor.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PostListFragment_MembersInjector implements MembersInjector<PostListFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;

    private final Provider<IPostListPresenter> mPostListPresenterProvider;

    public PostListFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IPostListPresenter> mPostListPresenterProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null argument
        // is kept and surfaces as a NullPointerException once injectMembers uses it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPostListPresenterProvider != null;
        this.mPostListPresenterProvider = mPostListPresenterProvider;
    }

    @Override
    public void injectMembers(PostListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // get() is called on every injection, so each fragment receives whatever instance the
        // provider hands out at that moment.
        instance.mPostListPresenter = mPostListPresenterProvider.get();
    }

    public static MembersInjector<PostListFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IPostListPresenter> mPostListPresenterProvider) {
        return new PostListFragment_MembersInjector(supertypeInjector, mPostListPresenterProvider);
    }
}
