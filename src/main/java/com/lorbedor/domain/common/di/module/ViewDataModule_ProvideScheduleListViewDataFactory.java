/*
 * Produces ScheduleListViewData by drawing an IScheduleRepository, an IResUtil and an
 * IPreferenceManager from three providers and passing them, in that order, to
 * ViewDataModule.provideScheduleListViewData. The factory stores only the module and the
 * providers; each get() performs the three lookups and a fresh module call, and a null result ends
 * in a NullPointerException.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideScheduleListViewDataFactory implements Factory<ScheduleListViewData> {
  private final ViewDataModule module;
  private final Provider<IScheduleRepository> scheduleRepositoryProvider;
  /**
   * Provider for the IResUtil handed to the module; consulted only inside get().
   */
  private final Provider<IResUtil> resUtilProvider;
  private final Provider<IPreferenceManager> preferenceManagerProvider;

  public ViewDataModule_ProvideScheduleListViewDataFactory(ViewDataModule module, Provider<IScheduleRepository> scheduleRepositoryProvider, Provider<IResUtil> resUtilProvider, Provider<IPreferenceManager> preferenceManagerProvider) {  
    assert module != null;
    this.module = module;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    assert resUtilProvider != null;
    this.resUtilProvider = resUtilProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public ScheduleListViewData get() {  
    // Arguments are evaluated left to right, so the repository, then the resource utility, then
    // the preference manager are obtained before the module method is entered.
    ScheduleListViewData provided = module.provideScheduleListViewData(scheduleRepositoryProvider.get(), resUtilProvider.get(), preferenceManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ScheduleListViewData> create(ViewDataModule module, Provider<IScheduleRepository> scheduleRepositoryProvider, Provider<IResUtil> resUtilProvider, Provider<IPreferenceManager> preferenceManagerProvider) {  
    return new ViewDataModule_ProvideScheduleListViewDataFactory(module, scheduleRepositoryProvider, resUtilProvider, preferenceManagerProvider);
  }
}
