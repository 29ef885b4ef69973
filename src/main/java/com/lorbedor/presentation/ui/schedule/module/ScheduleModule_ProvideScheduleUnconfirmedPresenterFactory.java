/*
 * Dagger factory for the unconfirmed-invitation presenter. Each get pulls a ScheduleViewData from
 * its provider and asks the module for a presenter, and nothing is cached. create is the static
 * entry point.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory implements Factory<IScheduleUnconfirmedPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    // These asserts only act when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert scheduleViewDataProvider != null;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleUnconfirmedPresenter get() {
    IScheduleUnconfirmedPresenter provided = module.provideScheduleUnconfirmedPresenter(scheduleViewDataProvider.get());
    // A null from the module is rejected here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IScheduleUnconfirmedPresenter> create(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory(module, scheduleViewDataProvider);
  }
}
