/*
 * Wraps PostModule.providePostListPresenter as a Factory so Dagger can build an IPostListPresenter
 * on demand. Every get() asks the PostViewData provider for a value, calls the module with it, and
 * returns a non-null presenter or throws NullPointerException.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostModule_ProvidePostListPresenterFactory implements Factory<IPostListPresenter> {
  private final PostModule module;

  private final Provider<PostViewData> postViewDataProvider;

  public PostModule_ProvidePostListPresenterFactory(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    assert module != null;
    this.module = module;
    assert postViewDataProvider != null;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public IPostListPresenter get() {
    IPostListPresenter provided = module.providePostListPresenter(postViewDataProvider.get());
    // The module method is not marked @Nullable, so a null here ends in an exception instead of
    // reaching the injected field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPostListPresenter> create(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    return new PostModule_ProvidePostListPresenterFactory(module, postViewDataProvider);
  }
}
