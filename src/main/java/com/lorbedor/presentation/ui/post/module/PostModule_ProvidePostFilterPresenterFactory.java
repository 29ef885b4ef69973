/*
 * Supplies an IPostFilterPresenter. Each get() fetches a PostViewData from the stored provider,
 * passes it to PostModule.providePostFilterPresenter and returns the result, throwing
 * NullPointerException if the module returned null.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostModule_ProvidePostFilterPresenterFactory implements Factory<IPostFilterPresenter> {
  private final PostModule module;

  private final Provider<PostViewData> postViewDataProvider;

  public PostModule_ProvidePostFilterPresenterFactory(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    // These asserts fire only with assertions enabled. Without them, a null module or provider is
    // kept and fails at the first get().
    assert module != null;
    this.module = module;
    assert postViewDataProvider != null;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public IPostFilterPresenter get() {
    IPostFilterPresenter provided = module.providePostFilterPresenter(postViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPostFilterPresenter> create(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    return new PostModule_ProvidePostFilterPresenterFactory(module, postViewDataProvider);
  }
}
