/*
 * Supplies an IPostDetailPresenter to Dagger. The constructor or create captures a PostModule and
 * two providers. Every get() pulls a PostViewData and a ContactViewData from those providers and
 * passes them to PostModule.providePostDetailPresenter, rejecting a null result.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostModule_ProvidePostDetailPresenterFactory implements Factory<IPostDetailPresenter> {
  private final PostModule module;

  private final Provider<PostViewData> postViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  public PostModule_ProvidePostDetailPresenterFactory(PostModule module,
      Provider<PostViewData> postViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored as
    // is and surfaces later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert postViewDataProvider != null;
    this.postViewDataProvider = postViewDataProvider;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IPostDetailPresenter get() {
    // Both providers are queried on every call, so whether presenters share view-data instances
    // depends on how those providers are scoped.
    IPostDetailPresenter provided = module.providePostDetailPresenter(postViewDataProvider.get(), contactViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPostDetailPresenter> create(PostModule module,
      Provider<PostViewData> postViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    return new PostModule_ProvidePostDetailPresenterFactory(module, postViewDataProvider, contactViewDataProvider);
  }
}
