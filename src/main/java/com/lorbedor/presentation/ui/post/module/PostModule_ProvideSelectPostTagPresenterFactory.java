/*
 * Adapts PostModule.provideSelectPostTagPresenter to Dagger's Factory interface. Construction
 * stores the module and a PostViewData provider, and get() combines them into an
 * ISelectPostTagPresenter.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostModule_ProvideSelectPostTagPresenterFactory implements Factory<ISelectPostTagPresenter> {
  private final PostModule module;

  private final Provider<PostViewData> postViewDataProvider;

  public PostModule_ProvideSelectPostTagPresenterFactory(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    // The asserts guard against null only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert postViewDataProvider != null;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public ISelectPostTagPresenter get() {
    // Null from the module is refused with NullPointerException, so callers of get() can rely on a
    // non-null presenter.
    ISelectPostTagPresenter provided = module.provideSelectPostTagPresenter(postViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectPostTagPresenter> create(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    return new PostModule_ProvideSelectPostTagPresenterFactory(module, postViewDataProvider);
  }
}
