/*
 * Supplies the IApplicationRepository to the dependency graph by composing three other
 * repositories. Each get() pulls a post, a schedule and a message repository from its providers,
 * in that order, and passes them to provideApplicationRepository. A null result is rejected. The
 * factory caches nothing, so whether those three are shared instances depends on what their
 * providers return.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideApplicationRepositoryFactory implements Factory<IApplicationRepository> {
  private final RepositoryModule module;
  /**
   * These providers are expected to be the ones for this module's own post, schedule and message
   * bindings. Their order matches the constructor, the create() method and the module method.
   */
  private final Provider<IPostRepository> postRepositoryProvider;
  private final Provider<IScheduleRepository> scheduleRepositoryProvider;
  private final Provider<IMessageRepository> messageRepositoryProvider;

  public RepositoryModule_ProvideApplicationRepositoryFactory(RepositoryModule module, Provider<IPostRepository> postRepositoryProvider, Provider<IScheduleRepository> scheduleRepositoryProvider, Provider<IMessageRepository> messageRepositoryProvider) {  
    // These asserts check each argument only under -ea. Without it, a null provider is stored and
    // fails with a NullPointerException when get() calls it.
    assert module != null;
    this.module = module;
    assert postRepositoryProvider != null;
    this.postRepositoryProvider = postRepositoryProvider;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public IApplicationRepository get() {  
    // Arguments are evaluated left to right, so the post repository is built first, then the
    // schedule repository, then the message repository. If an earlier provider throws, the later
    // ones never run.
    IApplicationRepository provided = module.provideApplicationRepository(postRepositoryProvider.get(), scheduleRepositoryProvider.get(), messageRepositoryProvider.get());
    // A null composed repository stops here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The parameter order here must match the constructor, which stores each provider under the same
   * name.
   */
  public static Factory<IApplicationRepository> create(RepositoryModule module, Provider<IPostRepository> postRepositoryProvider, Provider<IScheduleRepository> scheduleRepositoryProvider, Provider<IMessageRepository> messageRepositoryProvider) {  
    return new RepositoryModule_ProvideApplicationRepositoryFactory(module, postRepositoryProvider, scheduleRepositoryProvider, messageRepositoryProvider);
  }
}
