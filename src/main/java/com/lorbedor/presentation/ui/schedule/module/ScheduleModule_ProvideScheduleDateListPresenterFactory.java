/*
 * Dagger factory for the date-list presenter. Each get takes a ScheduleListViewData and a
 * ScheduleViewData from their providers and hands both to the module, list data first. Nothing is
 * cached, so every call goes back to the module. create is the static constructor wrapper.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleDateListPresenterFactory implements Factory<IScheduleDateListPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleListViewData> scheduleListViewDataProvider;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleDateListPresenterFactory(ScheduleModule module,
      Provider<ScheduleListViewData> scheduleListViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    // These asserts only act when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert scheduleListViewDataProvider != null;
    this.scheduleListViewDataProvider = scheduleListViewDataProvider;
    assert scheduleViewDataProvider != null;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleDateListPresenter get() {
    // The providers are read in the order of the module's parameters: list view data, then
    // schedule view data.
    IScheduleDateListPresenter provided = module.provideScheduleDateListPresenter(scheduleListViewDataProvider.get(), scheduleViewDataProvider.get());
    // The module must not return null; if it does, a NullPointerException is thrown rather than a
    // null presenter being handed out.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IScheduleDateListPresenter> create(ScheduleModule module,
      Provider<ScheduleListViewData> scheduleListViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProvideScheduleDateListPresenterFactory(module, scheduleListViewDataProvider, scheduleViewDataProvider);
  }
}
