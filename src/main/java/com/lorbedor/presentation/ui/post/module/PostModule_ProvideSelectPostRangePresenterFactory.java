/*
 * Builds an ISelectPostRangePresenter for injection by delegating to
 * PostModule.provideSelectPostRangePresenter with a PostViewData drawn from its provider. The
 * static create and the public constructor are equivalent ways to obtain the factory.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostModule_ProvideSelectPostRangePresenterFactory implements Factory<ISelectPostRangePresenter> {
  private final PostModule module;

  private final Provider<PostViewData> postViewDataProvider;

  public PostModule_ProvideSelectPostRangePresenterFactory(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    assert module != null;
    this.module = module;
    assert postViewDataProvider != null;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public ISelectPostRangePresenter get() {
    // A new PostViewData is requested from the provider on each get(). A null presenter from the
    // module ends in NullPointerException instead of being returned.
    ISelectPostRangePresenter provided = module.provideSelectPostRangePresenter(postViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectPostRangePresenter> create(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    return new PostModule_ProvideSelectPostRangePresenterFactory(module, postViewDataProvider);
  }
}
