/*
 * Makes PostViewData for injection. It passes the post repository from its provider to the
 * constructor, then runs member injection on the new object, once per get() call.
 */
package com.lorbedor.domain.viewdata.post;

import com.lorbedor.data.repository.post.IPostRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostViewData_Factory implements Factory<PostViewData> {
  private final MembersInjector<PostViewData> membersInjector;
  /**
   * Read on each get(), not once when the factory is built.
   */
  private final Provider<IPostRepository> IPostRepositoryProvider;

  public PostViewData_Factory(MembersInjector<PostViewData> membersInjector, Provider<IPostRepository> IPostRepositoryProvider) {  
    // Both asserts are skipped unless assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert IPostRepositoryProvider != null;
    this.IPostRepositoryProvider = IPostRepositoryProvider;
  }

  @Override
  public PostViewData get() {  
    PostViewData instance = new PostViewData(IPostRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PostViewData> create(MembersInjector<PostViewData> membersInjector, Provider<IPostRepository> IPostRepositoryProvider) {  
    return new PostViewData_Factory(membersInjector, IPostRepositoryProvider);
  }
}
