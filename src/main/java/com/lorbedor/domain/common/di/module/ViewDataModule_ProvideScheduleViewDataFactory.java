/*
 * Supplies ScheduleViewData by passing an IScheduleRepository and a GlobalEntity, both obtained
 * from providers, to ViewDataModule.provideScheduleViewData. Each get() repeats both lookups and
 * the module call; nothing is kept between calls.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideScheduleViewDataFactory implements Factory<ScheduleViewData> {
  private final ViewDataModule module;
  private final Provider<IScheduleRepository> scheduleRepositoryProvider;
  /**
   * The GlobalEntity arrives through a provider, so the object passed is the one available when
   * get() is called, not at construction.
   */
  private final Provider<GlobalEntity> globalEntityProvider;

  public ViewDataModule_ProvideScheduleViewDataFactory(ViewDataModule module, Provider<IScheduleRepository> scheduleRepositoryProvider, Provider<GlobalEntity> globalEntityProvider) {  
    assert module != null;
    this.module = module;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    assert globalEntityProvider != null;
    // These assertion checks apply only when assertions are enabled at runtime.
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public ScheduleViewData get() {  
    ScheduleViewData provided = module.provideScheduleViewData(scheduleRepositoryProvider.get(), globalEntityProvider.get());
    // Turns a null result into a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<ScheduleViewData> create(ViewDataModule module, Provider<IScheduleRepository> scheduleRepositoryProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new ViewDataModule_ProvideScheduleViewDataFactory(module, scheduleRepositoryProvider, globalEntityProvider);
  }
}
