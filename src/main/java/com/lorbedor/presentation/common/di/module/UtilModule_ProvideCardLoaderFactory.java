/*
 * Supplies ICardLoader instances by fetching each of the five dependencies from its Provider and
 * passing them to UtilModule.provideCardLoader. The constructor and the static create method wire
 * it identically. The class keeps no cached result, so every get call runs the providers and the
 * module method again.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.cardloader.ICardLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilModule_ProvideCardLoaderFactory implements Factory<ICardLoader> {
  private final UtilModule module;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<ITaskRepository> taskRepositoryProvider;

  private final Provider<IPostRepository> postRepositoryProvider;

  private final Provider<IScheduleRepository> scheduleRepositoryProvider;

  private final Provider<IResUtil> resUtilProvider;

  public UtilModule_ProvideCardLoaderFactory(
      UtilModule module,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<ITaskRepository> taskRepositoryProvider,
      Provider<IPostRepository> postRepositoryProvider,
      Provider<IScheduleRepository> scheduleRepositoryProvider,
      Provider<IResUtil> resUtilProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null module or provider is
    // stored and shows up as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert taskRepositoryProvider != null;
    this.taskRepositoryProvider = taskRepositoryProvider;
    assert postRepositoryProvider != null;
    this.postRepositoryProvider = postRepositoryProvider;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    assert resUtilProvider != null;
    this.resUtilProvider = resUtilProvider;
  }

  @Override
  public ICardLoader get() {
    // Dependencies are fetched in parameter order; if any provider throws, the module method is
    // never called.
    ICardLoader provided =
        module.provideCardLoader(
            preferenceManagerProvider.get(),
            taskRepositoryProvider.get(),
            postRepositoryProvider.get(),
            scheduleRepositoryProvider.get(),
            resUtilProvider.get());
    // A null result becomes an immediate NullPointerException, so a missing card loader fails here
    // rather than at some later use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICardLoader> create(
      UtilModule module,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<ITaskRepository> taskRepositoryProvider,
      Provider<IPostRepository> postRepositoryProvider,
      Provider<IScheduleRepository> scheduleRepositoryProvider,
      Provider<IResUtil> resUtilProvider) {
    return new UtilModule_ProvideCardLoaderFactory(
        module,
        preferenceManagerProvider,
        taskRepositoryProvider,
        postRepositoryProvider,
        scheduleRepositoryProvider,
        resUtilProvider);
  }
}
